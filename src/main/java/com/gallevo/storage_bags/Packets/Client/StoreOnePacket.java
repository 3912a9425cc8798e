/*
 * A client request naming one item. On the server, only inventory stacks of that item are moved
 * into the open bag, and the kind list is resent if anything was stored.
 */
package com.gallevo.storage_bags.Packets.Client;

import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.menu.StorageBagMenu;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkEvent;

/**
 * C->S：只把背包中选中种类的物品放入当前打开的袋子。
 */
public class StoreOnePacket {
    private final Item item;

    public StoreOnePacket(Item item) {
        this.item = item;
    }

    public static void encode(StoreOnePacket msg, FriendlyByteBuf buf) {
        // The item is written through the f_257033_ registry, and decode reads it back from the
        // same registry, so both sides must agree on that registry's contents.
        buf.m_236818_(BuiltInRegistries.f_257033_, msg.item);
    }

    public static StoreOnePacket decode(FriendlyByteBuf buf) {
        return new StoreOnePacket(buf.m_236816_(BuiltInRegistries.f_257033_));
    }

    public static void handle(StoreOnePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            if (player.f_36096_ instanceof StorageBagMenu menu
                    && ServerStorageData.get(player).storeOneFromInventory(menu.getBagStack(), msg.item, player)) {
                menu.sendStorage(player);
            }
        });
        context.setPacketHandled(true);
    }
}
