/*
 * Asks the server to take a given amount from the sender's open StorageBagMenu. The record's buf
 * constructor is the decoder, reading with m_130242_ what encode writes with m_130130_.
 */
package com.gallevo.storage_bags.Packets.Client;

import com.gallevo.storage_bags.menu.StorageBagMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record TakePacket(int amount) {
    public TakePacket(FriendlyByteBuf buf) {
        this(buf.m_130242_());
    }

    public static void encode(TakePacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.amount);
    }

    public static void handle(TakePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            int amount = msg.amount;
            // Clamps client input to 0..1_000_000 before the menu sees it, so -5 becomes 0 and
            // 2_000_000 becomes 1_000_000.
            if (amount < 0) amount = 0;
            if (amount > 1_000_000) amount = 1_000_000;

            if (player.f_36096_ instanceof StorageBagMenu menu) {
                menu.handleTakeItem(player, amount);
            }
        });
        context.setPacketHandled(true);
    }
}
