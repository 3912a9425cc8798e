/*
 * Answers the client's wheel request on the server thread. The client sends a bag stack, which the
 * server matches by id against the sender's own inventory; it then reloads that bag's entries and
 * replies to the sender's connection with a WheelSyncPacket. Nothing is sent when the sender is
 * missing or no matching bag is held.
 */
package com.gallevo.storage_bags.Packets.Client;

import com.gallevo.storage_bags.Packets.ModNetwork;
import com.gallevo.storage_bags.Packets.Server.WheelSyncPacket;
import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.Util.BagTagUtil;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * C->S：请求服务端返回“整理带内已收录的物品列表”，
 * 以便客户端展示环形轮盘。
 *
 *  - 携带一份“当前客户端正在操作的整理带”快照（服务端用它把数据读出来）。
 *  - 服务端处理后，回 S->C 一个 WheelSyncPacket。
 */
public class RequestWheelPacket {

    // 整理带快照：服务端校验是否仍是整理带再回读
    private final ItemStack bagStack;

    public RequestWheelPacket(ItemStack bagStack) {
        this.bagStack = bagStack;
    }

    public static void encode(RequestWheelPacket msg, FriendlyByteBuf buf) {
        // The stack is the whole payload, so m_130055_ here must stay paired with m_130267_ in
        // decode.
        buf.m_130055_(msg.bagStack);
    }

    public static RequestWheelPacket decode(FriendlyByteBuf buf) {
        return new RequestWheelPacket(buf.m_130267_());
    }

    public static void handle(RequestWheelPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork(() -> {
            ServerPlayer sp = c.getSender();
            if (sp == null) return;

            // 1) 校验：客户端传来的是玩家背包中实际持有的整理带
            ItemStack bag = findHeldBag(sp, msg.bagStack);
            if (bag.m_41619_()) {
                return;
            }

            // 2) 加载最新条目并同步给客户端
            ServerStorageData data = ServerStorageData.get(sp);
            BagTagUtil.loadBagInfo(bag, data, sp);
            // getInfo is read only after loadBagInfo, so the list reflects the bag's stored data
            // at request time.
            List<ItemStack> items = data.getInfo(bag);

            // The reply carries the stack found in the inventory, not the client's snapshot.
            ModNetwork.CHANNEL.sendTo(
                    new WheelSyncPacket(bag, items),
                    sp.f_8906_.f_9742_,
                    NetworkDirection.PLAY_TO_CLIENT
            );
        });
        c.setPacketHandled(true);
    }

    /**
     * Uses the snapshot only for its id. It scans slots from 0 to m_6643_() - 1 and returns the
     * first storage bag with an equal id, so if two bags share an id the lower slot wins. It
     * returns ItemStack.f_41583_ when the snapshot is not a bag or nothing matches.
     */
    private static ItemStack findHeldBag(ServerPlayer player, ItemStack snapshot) {
        if (!BagTagUtil.isStorageBag(snapshot)) return ItemStack.f_41583_;
        UUID id = BagTagUtil.getId(snapshot);
        Inventory inv = player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack s = inv.m_8020_(i);
            if (BagTagUtil.isStorageBag(s) && Objects.equals(BagTagUtil.getId(s), id)) return s;
        }
        return ItemStack.f_41583_;
    }
}
