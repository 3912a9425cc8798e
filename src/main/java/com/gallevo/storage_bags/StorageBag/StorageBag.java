/*
 * The bag item. On use, the server side loads or creates the bag's record in ServerStorageData,
 * opens a StorageBagMenu over that record's live list, and then pushes the list and the take mode
 * to the client. The client side only reports success, because the screen opens through the
 * server's openScreen call. The stack written into the open-screen buffer is what the client
 * menu's buffer constructor reads back.
 */
package com.gallevo.storage_bags.StorageBag;

import com.gallevo.storage_bags.Packets.ModNetwork;
import com.gallevo.storage_bags.Packets.Server.ModeSyncPacket;
import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.Util.BagTagUtil;
import com.gallevo.storage_bags.menu.StorageBagMenu;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkHooks;

/**
 * 存储袋物品：种类由 Kinds 决定，右键在服务端载入袋子并打开储物袋界面。
 */
public class StorageBag extends Item {
    private final Kinds kind;

    public StorageBag(Kinds kind, Properties pProperties) {
        super(pProperties);
        this.kind = kind;
    }

    public String getKindName() {
        return kind.getKindName();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack bag = player.m_21120_(hand);
        // When level.f_46443_ is set, the method returns straight away without opening anything.
        // All menu work is left to the server call.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(bag, true);
        }
        if (player instanceof ServerPlayer serverPlayer) {
            ServerStorageData data = ServerStorageData.get(serverPlayer);
            // 首次使用时分配 id，并载入或创建种类列表
            BagTagUtil.loadBagInfo(bag, data, serverPlayer);
            // The server menu gets the live list from data.getInfo(bag). The extra buffer carries
            // the bag stack for StorageBagMenu's FriendlyByteBuf constructor on the client.
            NetworkHooks.openScreen(serverPlayer,
                    new SimpleMenuProvider((id, inventory, p) -> new StorageBagMenu(id, inventory, bag, data.getInfo(bag)), bag.m_41786_()),
                    buf -> buf.m_130055_(bag));
            // The client menu starts with an empty list and the take-stack mode, so both are sent
            // right after the open. The instanceof check skips this if opening did not install the
            // menu.
            if (serverPlayer.f_36096_ instanceof StorageBagMenu menu) {
                menu.sendStorage(serverPlayer);
                ModNetwork.CHANNEL.sendTo(new ModeSyncPacket(StorageBagMenu.modeOf(bag)), serverPlayer.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
            }
        }
        return InteractionResultHolder.m_19092_(bag, false);
    }
}
