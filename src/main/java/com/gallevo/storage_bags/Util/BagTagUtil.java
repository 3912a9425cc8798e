/*
 * Reads and writes the bag state kept in an item stack's tag: a random UUID id, a capacity
 * multiplier, fill and take-all flags, and plugin flags stored as booleans under their key names.
 * init seeds this state, and loadBagInfo runs init for a bag without an id before passing the
 * stack to the server data. Capacity is 1 + 64·2^m for multiplier m, and -1 means unlimited. An
 * exact MAX_STORAGE value is a pending form that getMaxStorage converts back into a multiplier on
 * its next read.
 */
package com.gallevo.storage_bags.Util;

import com.gallevo.storage_bags.ModItem.ModItems;
import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.StorageBag.Kinds;
import com.gallevo.storage_bags.StorageBag.StorageBag;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BagTagUtil {
    /**
     * Tag keys for bag state; the plugin keys are also the flag names passed to setFlag, hasKind
     * and getKindFlag.
     */
    public static final String BAG_ID_KEY = "bagId";
    public static final String FILL_FLAG = "FillFlag";
    public static final String MAX_STORAGE = "MaxStorage";
    public static final String MULTIPLIER = "Multiplier";
    public final static String TAKE_ALL = "TakeAll";
    public final static String SUPPLIER = "Supplier";
    public final static String PICKUP = "Pickup";
    public final static String TORCH = "Torch";
    public final static String FEED = "Feed";
    public final static String FAST_CRAFTING_TOOL = "Fast_Crafting_Tool";
    public final static String TOOL_PACKET = "Tool_Packet";
    public final static String USEFUL_TOOL = "Useful_Tool";
    /**
     * Not a tag key: isCustomStorageBag compares it with the bag item's kind name.
     */
    public final static String CUSTOM_KIND = "custom";

    /**
     * createId and createMultiplier write without a tag null check, so they run first; the fill
     * and take-all setters skip a stack without a tag. Each call replaces the id with a fresh UUID
     * and resets the multiplier to 0, which gives a capacity of 65.
     */
    public static void init(ItemStack bagStack) {
        createId(bagStack);
        createMultiplier(bagStack, 0);
        createFillFlag(bagStack);
        createTakeAllFlag(bagStack);
    }

    private static void createFillFlag(ItemStack bagStack) {
        setCanFill(bagStack);
    }

    public static void setCanFill(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41783_();
        if (tag != null) {
            tag.m_128379_(FILL_FLAG, true);
        }
    }

    public static void setNoFill(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41783_();
        if (tag != null) {
            tag.m_128379_(FILL_FLAG, false);
        }
    }

    public static void createTakeAllFlag(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41783_();
        if (tag != null)
            tag.m_128379_(TAKE_ALL, false);
    }

    /**
     * Stores the flag as a boolean under flagName; storing false still leaves the key present for
     * hasKind.
     */
    public static void setFlag(ItemStack bagStack, String flagName, boolean flag) {
        createKind(bagStack, flagName, flag);
    }

    public static void removeFlag(ItemStack bagStack, String flagName) {
        CompoundTag tag = bagStack.m_41783_();
        if (tag != null)
            tag.m_128473_(flagName);
    }

    public static void createKind(ItemStack bagStack, String pluginKind, boolean value) {
        CompoundTag tag = bagStack.m_41783_();
        if (tag != null) {
            tag.m_128379_(pluginKind, value);
        }
    }

    public static boolean notSupplier(ItemStack bagStack) {
        return notKind(bagStack, SUPPLIER);
    }

    /**
     * A stack without any tag is initialised here, which gives it a new id, and the method reports
     * false.
     */
    public static boolean getTakeAllFlag(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41783_();
        if (tag != null) {
            return tag.m_128471_(TAKE_ALL);
        }
        init(bagStack);
        return false;
    }
    public static String getKindName(ItemStack bagStack) {
        if (bagStack != null && bagStack.m_41720_() instanceof StorageBag bag) {
            return bag.getKindName();
        }
        return "";
    }


    /**
     * Tests key presence only, not the stored value, so a kind flag set to false still counts as
     * present; a stack without a tag has no kinds.
     */
    public static boolean notKind(ItemStack bagStack, String pluginKind) {
        CompoundTag tag = bagStack.m_41783_();
        if (tag != null) {
            return !tag.m_128441_(pluginKind);
        }
        return true;
    }

    public static boolean hasKind(ItemStack bagStack, String pluginKind){
        return !notKind(bagStack, pluginKind);
    }
    /**
     * Unlike hasKind, this reads the stored boolean, so a missing key or a missing tag yields
     * false.
     */
    public static boolean getKindFlag(ItemStack bagStack, String pluginKind) {
        CompoundTag tag = bagStack.m_41783_();
        if (tag != null) {
            return tag.m_128471_(pluginKind);
        }
        return false;
    }

    /** 判断物品栈是否是背包类物品。 */
    public static boolean isStorageBag(ItemStack itemStack) {
        return itemStack != null && itemStack.m_41720_() instanceof StorageBag;
    }

    /** 判断物品栈是否是自定义背包。 */
    public static boolean isCustomStorageBag(ItemStack itemStack) {
        return isStorageBag(itemStack) && CUSTOM_KIND.equals(getKindName(itemStack));
    }

    /** 从玩家背包中查找自定义背包。 */
    public static ItemStack findCustomStorageBag(Player player) {
        // Search order is main hand, off hand, hotbar slots 0 to 8, then inventory slots 9 to 35;
        // it returns the first custom bag found, or the empty stack when there is none or the
        // player is null.
        if (player == null)
            return ItemStack.f_41583_;
        Inventory inv = player.m_150109_();
        ItemStack bagStack = player.m_21205_();
        if (isCustomStorageBag(bagStack))
            return bagStack;
        bagStack = player.m_21206_();
        if (isCustomStorageBag(bagStack))
            return bagStack;
        int select = inv.f_35977_;
        for (int i = 0; i < 9; i++) {
            // The selected hotbar slot holds the main-hand stack already checked above, so it is
            // skipped.
            if (i != select) {
                bagStack = inv.m_8020_(i);
                if (isCustomStorageBag(bagStack))
                    return bagStack;
            }
        }
        for (int i = 9; i < 36; i++) {
            bagStack = inv.m_8020_(i);
            if (isCustomStorageBag(bagStack))
                return bagStack;
        }
        return ItemStack.f_41583_;
    }

    private static void createId(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41784_();
        tag.m_128362_(BAG_ID_KEY,UUID.randomUUID());
    }

    public static UUID getId(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41784_();
        return tag.m_128342_(BAG_ID_KEY);
    }

    /**
     * A current multiplier of -1 blocks any change; otherwise a request of -1 is always accepted
     * and any other value must be strictly larger, so with a current 4, a request of 6 passes and
     * 4 fails.
     */
    public static boolean canSetMax(ItemStack bagStack, int multiplier) {
        int mul = getMultiplier(bagStack);
        if (mul == -1) {
            return false;
        }
        if (multiplier == -1) {
            return true;
        }
        return multiplier > mul;
    }

    /**
     * Builds one single-count stack per item of the bag's kind, looked up by its kind name.
     */
    public static ArrayList<ItemStack> createInfo(ItemStack bagStack) {
        ArrayList<ItemStack> itemStacks = new ArrayList<>();
        Kinds kind = Kinds.getKindFromName(getKindName(bagStack));
        List<Item> items = kind.getItemKind();
        for (Item item : items) {
            itemStacks.add(new ItemStack(item, 1));
        }
        return itemStacks;
    }

    public static void createMultiplier(ItemStack bagStack,int multiplier){
        bagStack.m_41784_().m_128405_(MULTIPLIER,multiplier);
    }
    public static int getMaxStorage(ItemStack bagStack) {
        //maxStorage=64*2^multiplier+1;
        CompoundTag tag = bagStack.m_41783_();
        // 65 is the capacity for multiplier 0, the value init writes.
        if (tag == null)
            return 65;
        if (tag.m_128441_(MULTIPLIER)) {
            return getMaxByMultiplier(tag.m_128451_(MULTIPLIER));
        } else {
            int multiplier = 0;
            if (tag.m_128441_(MAX_STORAGE)) {
                int max = tag.m_128451_(MAX_STORAGE);
                // Values within 10 of Integer.MAX_VALUE are taken as unlimited.
                if (max > Integer.MAX_VALUE - 10) {
                    multiplier = -1;
                } else {
                    double div = max / 64.0D;
                    div = Math.log(div);
                    double logTwo = Math.log(2);
                    // The multiplier is the nearest power of two of max/64, so capacity snaps to 1
                    // + 64·2^m: setMaxStorage(100) gives 100/64 = 1.56, log2 0.64, rounded to 1,
                    // and the next read returns 129.
                    multiplier = (int) Math.round(div / logTwo);
                }
                // Removing the pending value means this conversion runs once per setMaxStorage.
                tag.m_128473_(MAX_STORAGE);
            }
            // Writes the multiplier even when no MAX_STORAGE existed, so this branch runs again
            // only after setMaxStorage.
            createMultiplier(bagStack, multiplier);
            return getMaxByMultiplier(tag.m_128451_(MULTIPLIER));
        }
    }

    /**
     * For m = 2 this gives 1 + 64·4 = 257, and for m = 8 it gives 16385; from m = 25 the double
     * exceeds int range and the cast saturates at Integer.MAX_VALUE.
     */
    public static int getMaxByMultiplier(int multiplier) {
        if (multiplier == -1)
            return Integer.MAX_VALUE;
        return (int) (1 + 64 * Math.pow(2,multiplier));
    }

    /**
     * Returns 0 when there is no tag or no key; a pending MAX_STORAGE is not converted here.
     */
    public static int getMultiplier(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41783_();
        if (tag == null) {
            return 0;
        }
        if (tag.m_128441_(MULTIPLIER)) {
            return tag.m_128451_(MULTIPLIER);
        }
        return 0;
    }

    /**
     * Only a value strictly larger than the current capacity is accepted, and reading that
     * capacity may first convert an older pending value. The stored value snaps to a power-of-two
     * capacity on the next getMaxStorage.
     */
    public static boolean setMaxStorage(ItemStack bagStack, int maxStorage) {
        if(maxStorage > getMaxStorage(bagStack)){
            bagStack.m_41784_().m_128405_(MAX_STORAGE,maxStorage);
            // getMaxStorage reads MAX_STORAGE only while no multiplier is written.
            bagStack.m_41784_().m_128473_(MULTIPLIER);
            return true;
        }
        return false;
    }
    /**
     * Guarded by canSetMax, so a bag only grows, and one at -1 stays unlimited.
     */
    public static boolean setMultiplier(ItemStack bagStack,int multiplier){
        if(canSetMax(bagStack, multiplier)){
            bagStack.m_41784_().m_128405_(MULTIPLIER,multiplier);
            return true;
        }
        return false;
    }

    /**
     * Fillable is the default: a missing flag is written as true when a tag exists, and true is
     * returned even for a stack without a tag.
     */
    public static boolean canFill(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41783_();
        if (tag != null && tag.m_128441_(FILL_FLAG)) {
            return tag.m_128471_(FILL_FLAG);
        }
        setCanFill(bagStack);
        return true;
    }

    /**
     * Gives the same result as canFill; the multiplier is not consulted.
     */
    public static boolean canFillByMultiplier(ItemStack bagStack){
        return canFill(bagStack);
    }

    /**
     * init runs only for a stack with no UUID id, so an existing bag keeps its id, multiplier and
     * flags.
     */
    public static void loadBagInfo(ItemStack bagStack, ServerStorageData data, ServerPlayer serverPlayer) {
        CompoundTag tag = bagStack.m_41784_();
        if (!tag.m_128403_(BAG_ID_KEY)) {
            init(bagStack);
        }
        data.loadInfo(serverPlayer, bagStack);
    }

    /**
     * Expansion plugins come from the multiplier values 2, 4, 6, 8 and -1, and any other value
     * adds none. The other plugins are added in a fixed order when their key is present, whatever
     * boolean it holds.
     */
    public static List<ItemStack> getBagPlugin(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41783_();
        List<ItemStack> plugin = new ArrayList<>();
        if (tag != null) {
            if (tag.m_128441_(MULTIPLIER)) {
                switch (tag.m_128451_(MULTIPLIER)) {
                    case 2 -> plugin.add(new ItemStack(ModItems.IRON_EXPAND_PLUGIN.get()));
                    case 4 -> plugin.add(new ItemStack(ModItems.GORDEN_EXPAND_PLUGIN.get()));
                    case 6 -> plugin.add(new ItemStack(ModItems.DIAMOND_EXPAND_PLUGIN.get()));
                    case 8 -> plugin.add(new ItemStack(ModItems.NETHERITE_EXPAND_PLUGIN.get()));
                    case -1 -> plugin.add(new ItemStack(ModItems.INFINITE_EXPAND_PLUGIN.get()));
                    default -> {
                    }
                }
            }
            if (tag.m_128441_(PICKUP)) {
                plugin.add(new ItemStack(ModItems.PICKUP_PLUGIN.get()));
            }
            if (tag.m_128441_(SUPPLIER)) {
                plugin.add(new ItemStack(ModItems.SUPPLIER_PLUGIN.get()));
            }
            if (tag.m_128441_(FEED)) {
                plugin.add(new ItemStack(ModItems.FEED_PLUGIN.get()));
            }
            if (tag.m_128441_(TORCH)) {
                plugin.add(new ItemStack(ModItems.TORCH_PLUGIN.get()));
            }
            if (tag.m_128441_(FAST_CRAFTING_TOOL)) {
                plugin.add(new ItemStack(ModItems.FAST_CRAFTING_TOOL_PLUGIN.get()));
            }
            if (tag.m_128441_(TOOL_PACKET)) {
                plugin.add(new ItemStack(ModItems.TOOL_PACKET_PLUGIN.get()));
            }
        }
        return plugin;
    }
}
