/*
 * Stores the sender's selected inventory stack into a held storage bag on the server thread. The
 * client sends a bag snapshot through StackBufUtil, and the server resolves it to the matching bag
 * in the player's inventory. The server then loads that bag's data, looks up the item's index,
 * adds a new kind for custom bags and stores the stack. Finally it clears the slot if the stack
 * reports m_41619_ afterwards.
 */
package com.gallevo.storage_bags.Packets.Client;

import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.Util.BagTagUtil;
import com.gallevo.storage_bags.Util.StackBufUtil;

import java.util.Objects;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class StoreMainHandPacket {
    private final ItemStack bagStack;      // 整理带快照

    public StoreMainHandPacket(ItemStack bagStack) {
        // A null bag becomes ItemStack.f_41583_, so encode always has a stack to write.
        this.bagStack = bagStack == null ? ItemStack.f_41583_ : bagStack;
    }

    public static void encode(StoreMainHandPacket msg, FriendlyByteBuf buf) {
        StackBufUtil.writeStack(buf, msg.bagStack);
    }

    public static StoreMainHandPacket decode(FriendlyByteBuf buf) {
        return new StoreMainHandPacket(StackBufUtil.readStack(buf));
    }

    public static void handle(StoreMainHandPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork(() -> {
            ServerPlayer player = c.getSender();
            if (player == null) return;

            // 需是玩家背包中实际持有的存储器
            ItemStack bag = findHeldBag(player, msg.bagStack);
            if (bag.m_41619_()) {
                return;
            }

            ServerStorageData data = ServerStorageData.get(player);
            data.loadInfo(player,bag);

            // 获取玩家当前选中的物品
            Inventory inventory=player.m_150109_();
            // f_35977_ picks the slot, and the same index is used later to write the slot back.
            int selectedIndex = inventory.f_35977_;
            ItemStack stack = inventory.m_8020_(selectedIndex);
            if (stack.m_41619_()) return;

            // 准备索引
            int idx = data.contain(bag, stack);

            // 自定义麻袋：若尚未收录则添加一种
            if (idx == -1 && BagTagUtil.getKindName(bag).equals(BagTagUtil.CUSTOM_KIND)) {
                data.addItemKind(bag,stack);
                // The new kind is the last entry, and getMaxIndex already returns that index
                // (size - 1). For example, if getMaxIndex returns 4 after adding, the item goes to
                // index 4; on an empty bag it goes to index 0.
                idx = data.getMaxIndex(bag);
            }

            // 最终入库
            if (idx != -1) {
                data.storageItems(bag, stack, idx);
            }

            // The same stack object is checked again after storageItems has run. Only if it then
            // reports m_41619_ is the slot replaced and the inventory marked with m_6596_;
            // otherwise the slot keeps whatever remains.
            if(stack.m_41619_()){
                inventory.m_6836_(selectedIndex, ItemStack.f_41583_);
                inventory.m_6596_();
            }

        });
        c.setPacketHandled(true);
    }

    /**
     * Same lookup as in RequestWheelPacket: it returns the first inventory slot holding a storage
     * bag with the snapshot's id, otherwise ItemStack.f_41583_.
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
