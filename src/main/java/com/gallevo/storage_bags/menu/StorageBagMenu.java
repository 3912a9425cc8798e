/*
 * The menu shared by both sides of an open bag. The server instance acts on ServerStorageData: it
 * sorts, takes items out into the inventory, and pushes the resulting list with sendStorage. The
 * client instance holds mirrored state that the screen reads each frame. The selected index must
 * be set on both sides, through clickMenuButton, before a take request. Otherwise handleTakeItem
 * returns without doing anything.
 */
package com.gallevo.storage_bags.menu;

import com.gallevo.storage_bags.Packets.ModNetwork;
import com.gallevo.storage_bags.Packets.Server.StorageSyncPacket;
import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.Util.BagTagUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;

/**
 * 储物袋界面的菜单。
 * 服务端持有玩家背包里的袋子与 ServerStorageData 中的实时列表；客户端持有 StorageSyncPacket 同步来的列表与 ModeSyncPacket 同步来的模式。
 */
public class StorageBagMenu extends AbstractContainerMenu {
    /**
     * Reuses the tag key string, so mode values sent over the network and compared by the screen
     * match BagTagUtil's flag name.
     */
    public static final String MODE_TAKE_ALL = BagTagUtil.TAKE_ALL;
    public static final String MODE_TAKE_STACK = "TakeStack";

    private final ItemStack bagStack;
    private final List<ItemStack> storage;
    /**
     * -1 means no kind is selected. Only clickMenuButton changes it, and only to an index in range
     * at the time of the call.
     */
    private int selected = -1;
    /**
     * Starts as take-stack, which is what the client shows until the first ModeSyncPacket arrives.
     */
    private String mode = MODE_TAKE_STACK;

    public StorageBagMenu(int containerId, Inventory inventory, ItemStack bagStack, List<ItemStack> storage) {
        super(ModMenuTypes.STORAGE_BAG_MENU.get(), containerId);
        this.bagStack = bagStack;
        this.storage = storage;
    }

    /** 客户端：由服务端写入的袋子快照创建，列表等待 StorageSyncPacket。 */
    public StorageBagMenu(int containerId, Inventory inventory, FriendlyByteBuf data) {
        // m_130267_ reads the stack that StorageBag's openScreen call wrote. The list starts empty
        // and must not be replaced later, only refilled.
        this(containerId, inventory, data.m_130267_(), new ArrayList<>());
    }

    public static String modeOf(ItemStack bagStack) {
        return BagTagUtil.getTakeAllFlag(bagStack) ? MODE_TAKE_ALL : MODE_TAKE_STACK;
    }

    public ItemStack getBagStack() {
        return bagStack;
    }

    public List<ItemStack> getStorage() {
        return storage;
    }

    public int getSelected() {
        return selected;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void updateStorageFromServer(List<ItemStack> items) {
        // Refills the same list object in place, since the constructor's list is the only one
        // getStorage ever returns.
        storage.clear();
        storage.addAll(items);
    }

    /** 选中一种物品；按钮编号即列表下标。 */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        // The button id is a list index. Ids outside the current list are refused and leave the
        // previous selection as it was.
        if (id < 0 || id >= storage.size()) return false;
        selected = id;
        return true;
    }

    public void sort(ServerPlayer player, Comparator<ItemStack> comparator) {
        ServerStorageData data = ServerStorageData.get(player);
        // Sorting happens inside the stored record. setDirty marks the data for saving, and
        // sendStorage shows the new order to the client.
        data.sort(bagStack, list -> list.sort(comparator));
        data.setDirty();
        sendStorage(player);
    }

    /**
     * 从选中的种类取出 amount 个到玩家背包，放不下的放回袋中；全部取出模式下取出该种类的全部存量。
     */
    public void handleTakeItem(ServerPlayer player, int amount) {
        ServerStorageData data = ServerStorageData.get(player);
        List<ItemStack> list = data.getInfo(bagStack);
        // The selection is checked against the server's list, which may be shorter than it was
        // when the client clicked.
        if (selected < 0 || selected >= list.size()) return;
        ItemStack kind = list.get(selected);
        if (BagTagUtil.getTakeAllFlag(bagStack)) {
            // Take-all ignores the requested amount and uses the stored amount, which is count
            // minus 1. A kind with count 65 gives 64, while the request asked for 64 on a left
            // click and 1 on a right click.
            amount = kind.getCount() - 1;
        }
        ItemStack taken = data.takeItemDirectly(bagStack, kind, amount);
        if (taken.isEmpty()) return;

        Inventory inventory = player.getInventory();
        // inventory.add leaves in taken whatever did not fit. That remainder goes back into the
        // same kind index, so nothing is lost when the inventory is full.
        inventory.add(taken);
        if (!taken.isEmpty()) {
            data.storageItems(bagStack, taken, selected);
        }
        inventory.setChanged();
        sendStorage(player);
    }

    public void sendStorage(ServerPlayer player) {
        // The list is read fresh from ServerStorageData on every call, so the client always
        // receives the stored state, not a copy held by this menu.
        ModNetwork.CHANNEL.sendTo(new StorageSyncPacket(ServerStorageData.get(player).getInfo(bagStack)),
                player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
