/*
 * Carries a sort direction from client to server, then sorts the sender's open StorageBagMenu by
 * stack count on the server thread. The task is written and read as a single string. The handler
 * picks ascending order only when that string is exactly "MinToMax".
 */
package com.gallevo.storage_bags.Packets.Client;

import com.gallevo.storage_bags.Util.StackSorters;
import com.gallevo.storage_bags.menu.StorageBagMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class CountSortPacket {
    public static final String MIN_TO_MAX = "MinToMax";
    public final String task; // "MinToMax" / else => MaxToMin

    public CountSortPacket(String task) {
        // A null task defaults to ascending, so task is never null once constructed.
        this.task = (task == null) ? MIN_TO_MAX : task;
    }

    public static void encode(CountSortPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.task);
    }

    public static CountSortPacket decode(FriendlyByteBuf buf) {
        return new CountSortPacket(buf.m_130277_());
    }

    public static void handle(CountSortPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork(() -> {
            ServerPlayer player = c.getSender();
            if (player == null) return;

            // 仅对玩家当前打开的麻袋 GUI 排序
            if (player.f_36096_ instanceof StorageBagMenu menu) {
                // The match is exact and case-sensitive, so "minToMax" or any other string gives
                // BY_COUNT_DESC.
                menu.sort(player,
                        MIN_TO_MAX.equals(msg.task) ? StackSorters.BY_COUNT_ASC : StackSorters.BY_COUNT_DESC);
            }
        });
        c.setPacketHandled(true);
    }
}
