/*
 * A payload-free client request that asks ServerStorageData to move every fitting inventory item
 * into the open bag. It resyncs the list only when the store reports a change.
 */
package com.gallevo.storage_bags.Packets.Client;

import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.menu.StorageBagMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * C->S：把背包中所有能放入当前打开的袋子的物品放进去。
 */
public class StoreAllPacket {
    public static void encode(StoreAllPacket msg, FriendlyByteBuf buf) {}

    public static StoreAllPacket decode(FriendlyByteBuf buf) {
        return new StoreAllPacket();
    }

    public static void handle(StoreAllPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            if (player.f_36096_ instanceof StorageBagMenu menu
                    && ServerStorageData.get(player).storeAllFromInventory(menu.getBagStack(), player)) {
                menu.sendStorage(player);
            }
        });
        context.setPacketHandled(true);
    }
}
