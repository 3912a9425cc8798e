/*
 * Handles a client request with no payload that moves items from the sender's inventory into their
 * custom storage bag, on the server thread. The handler finds the bag, loads its entries into
 * ServerStorageData and lets quickStoreAllFromInventory move stacks. When anything moved, it
 * refreshes the inventory and open menu, and pushes a StorageSyncPacket if that menu shows the
 * same bag.
 */
package com.gallevo.storage_bags.Packets.Client;

import com.gallevo.storage_bags.Packets.ModNetwork;
import com.gallevo.storage_bags.Packets.Server.StorageSyncPacket;
import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.Util.BagTagUtil;
import com.gallevo.storage_bags.menu.StorageBagMenu;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class QuickStorePacket {

    // 无额外字段
    public static void encode(QuickStorePacket msg, FriendlyByteBuf buf) {}

    public static QuickStorePacket decode(FriendlyByteBuf buf) {
        return new QuickStorePacket();
    }

    public static void handle(QuickStorePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            // 1) 找到麻袋
            ItemStack bag = BagTagUtil.findCustomStorageBag(player);
            if (bag.m_41619_()) return;

            // 2) 载入该麻袋数据并执行快速整理
            ServerStorageData data = ServerStorageData.get(player);
            // The bag's entries must be loaded before quickStoreAllFromInventory, so the move
            // works against this bag's current data.
            BagTagUtil.loadBagInfo( bag, data,player);

            // moved is a count, and a value of zero or less skips every refresh below, so nothing
            // is sent to the client.
            int moved = data.quickStoreAllFromInventory(bag, player);

            // 3) 若有移动，标脏并刷新 GUI
            if (moved > 0) {
                player.m_150109_().m_6596_();
                player.f_36096_.m_38946_();

                // 如果当前就开着这个袋子的容器，推一份 StorageSync 给客户端保持界面一致
                if (player.f_36096_ instanceof StorageBagMenu m
                        && Objects.equals(BagTagUtil.getId(m.getBagStack()), BagTagUtil.getId(bag))) {
                    ModNetwork.CHANNEL.sendTo(
                            new StorageSyncPacket( data.getInfo(bag)),
                            player.f_8906_.f_9742_,
                            NetworkDirection.PLAY_TO_CLIENT
                    );
                }
            }
        });
        context.setPacketHandled(true);
    }
}
