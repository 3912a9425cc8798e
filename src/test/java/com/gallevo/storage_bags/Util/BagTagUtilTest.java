/*
 * Checks BagTagUtil's reading and writing of bag data on plain item stacks, whose tags are enough
 * for it: the capacity a multiplier gives, that the multiplier only rises, how an older
 * MAX_STORAGE entry becomes a multiplier, how flags and kind marks behave, and how reading a value
 * on a fresh stack also writes defaults. The last test searches a live player's inventory for a
 * custom bag and shows which slot wins.
 */
package com.gallevo.storage_bags.Util;

import static org.junit.jupiter.api.Assertions.*;

import com.gallevo.storage_bags.ModItem.ModItems;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BagTagUtilTest {
    /**
     * Writes the multiplier straight onto an ordinary stack, with no prior check.
     */
    private static ItemStack bag(int multiplier) {
        ItemStack bag = new ItemStack(Items.f_42454_);
        BagTagUtil.createMultiplier(bag, multiplier);
        return bag;
    }

    @Test
    void capacityByMultiplier() {
        // Capacity is 64 × 2^m + 1: 0 gives 65, 2 gives 257 and 8 gives 16385.
        assertEquals(65, BagTagUtil.getMaxByMultiplier(0));
        assertEquals(257, BagTagUtil.getMaxByMultiplier(2));
        assertEquals(16385, BagTagUtil.getMaxByMultiplier(8));
        // A multiplier of -1 means no limit and returns Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, BagTagUtil.getMaxByMultiplier(-1));
        // At 25 the formula would give 2^31 + 1, past the int range, and MAX_VALUE comes back
        // instead.
        assertEquals(Integer.MAX_VALUE, BagTagUtil.getMaxByMultiplier(25));
        // A stack with no tag reads as multiplier 0, capacity 65.
        assertEquals(65, BagTagUtil.getMaxStorage(new ItemStack(Items.f_42454_)));
    }

    @Test
    void multiplierOnlyRises() {
        // -1 is the top multiplier: nothing can replace it, while -1 can replace 8.
        assertFalse(BagTagUtil.canSetMax(bag(-1), -1));
        assertFalse(BagTagUtil.canSetMax(bag(-1), 8));
        assertTrue(BagTagUtil.canSetMax(bag(8), -1));
        ItemStack bag = bag(2);
        // An equal multiplier is refused; only a higher one is written.
        assertFalse(BagTagUtil.setMultiplier(bag, 2));
        assertTrue(BagTagUtil.setMultiplier(bag, 4));
        assertEquals(4, BagTagUtil.getMultiplier(bag));
        // a storage size is compared as a size, and takes effect over the multiplier
        assertTrue(BagTagUtil.setMaxStorage(bag, 4097));
        assertEquals(4097, BagTagUtil.getMaxStorage(bag));
        assertFalse(BagTagUtil.setMaxStorage(bag, 2049));
    }

    @Test
    void oldMaxStorageBecomesAMultiplier() {
        ItemStack bag = new ItemStack(Items.f_42454_);
        CompoundTag tag = bag.m_41784_();
        tag.m_128405_(BagTagUtil.MAX_STORAGE, 257);
        // Reading converts a stored 257 into multiplier 2 and removes the MAX_STORAGE key.
        assertEquals(257, BagTagUtil.getMaxStorage(bag));
        assertEquals(2, tag.m_128451_(BagTagUtil.MULTIPLIER));
        assertFalse(tag.m_128441_(BagTagUtil.MAX_STORAGE));

        tag.m_128473_(BagTagUtil.MULTIPLIER);
        tag.m_128405_(BagTagUtil.MAX_STORAGE, Integer.MAX_VALUE - 5);
        // A size near Integer.MAX_VALUE converts to -1 and reads as MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, BagTagUtil.getMaxStorage(bag));
        assertEquals(-1, tag.m_128451_(BagTagUtil.MULTIPLIER));

        tag.m_128473_(BagTagUtil.MULTIPLIER);
        // With neither key present, reading writes a multiplier and reports 65.
        assertEquals(65, BagTagUtil.getMaxStorage(bag));
        assertTrue(tag.m_128441_(BagTagUtil.MULTIPLIER));
    }

    @Test
    void flags() {
        ItemStack bag = new ItemStack(Items.f_42454_);
        CompoundTag tag = bag.m_41784_();
        assertTrue(BagTagUtil.canFill(bag));
        // canFill writes FILL_FLAG when first read.
        assertTrue(tag.m_128441_(BagTagUtil.FILL_FLAG));
        BagTagUtil.setNoFill(bag);
        assertFalse(BagTagUtil.canFill(bag));

        BagTagUtil.setFlag(bag, BagTagUtil.SUPPLIER, false);
        // setFlag with false still marks the bag as having that kind, so it counts as a supplier
        // whose flag is off.
        assertTrue(BagTagUtil.hasKind(bag, BagTagUtil.SUPPLIER));
        assertFalse(BagTagUtil.notSupplier(bag));
        assertFalse(BagTagUtil.getKindFlag(bag, BagTagUtil.SUPPLIER));
        // A kind never set is reported as not present.
        assertTrue(BagTagUtil.notKind(bag, BagTagUtil.TORCH));
        BagTagUtil.setFlag(bag, BagTagUtil.TORCH, true);
        assertTrue(BagTagUtil.getKindFlag(bag, BagTagUtil.TORCH));
    }

    @Test
    void takeAllFlagInitialisesAnEmptyBag() {
        ItemStack bag = new ItemStack(Items.f_42454_);
        assertFalse(BagTagUtil.getTakeAllFlag(bag));
        // Reading the take-all flag on a fresh stack also creates the bag id and the multiplier.
        assertTrue(bag.m_41783_().m_128403_(BagTagUtil.BAG_ID_KEY));
        assertTrue(bag.m_41783_().m_128441_(BagTagUtil.MULTIPLIER));
        assertEquals(0, BagTagUtil.getMultiplier(bag));
    }

    @Test
    void findsTheCustomBagInSearchOrder(@TempDir Path dir) {
        Main.out = new PrintStream(OutputStream.nullOutputStream());
        Main.start(dir);
        Player player = ServerLifecycleHooks.getCurrentServer().getPlayer();
        Inventory inv = player.m_150109_();
        // Four separate bags, so assertSame can tell which one is found.
        ItemStack[] bags = new ItemStack[4];
        for (int i = 0; i < 4; i++) {
            bags[i] = new ItemStack(ModItems.CUSTOM_STORAGE_BAG.get());
        }
        // A mining bag in slot 0 is not a custom bag, so with no custom bag in the inventory the
        // search returns an empty stack.
        inv.f_35977_ = 4;
        inv.m_6836_(0, new ItemStack(ModItems.MINING_ORE_STORAGE_BAG.get()));
        assertTrue(BagTagUtil.findCustomStorageBag(player).m_41619_());
        int[] slots = {20, 2, Inventory.SLOT_OFFHAND, 4};
        // Each bag placed must be found ahead of those placed before it, so slot 4 here beats the
        // offhand, which beats slot 2, which beats slot 20.
        for (int i = 0; i < 4; i++) {
            inv.m_6836_(slots[i], bags[i]);
            assertSame(bags[i], BagTagUtil.findCustomStorageBag(player));
        }
    }
}
