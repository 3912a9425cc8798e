/*
 * Drives the expand, fill and kind plugins as a player does: bag in the offhand, plugin in the
 * main hand, then use. Results are read back through BagTagUtil on the offhand stack and through
 * inventory counts, and the use outcome through printed lines ending in CONSUME or FAIL. A bag is
 * opened once before any plugin touches it so it has its id; one test shows the wheel and plugins
 * give that id to a bag that was never opened.
 */
package com.gallevo.storage_bags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallevo.storage_bags.Util.BagTagUtil;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class PluginJobsTest extends JobTest {

    /** Opens a new bag once (it gets its id), then holds it in the offhand. */
    private void bagInOffhand(String bag) {
        // use gives the new bag its id, ESCAPE closes its screen and swap moves it from the main
        // hand to the offhand.
        run("give storage_bags:" + bag, "use", "key ESCAPE", "swap");
    }

    private static ItemStack bag() {
        return inventory().m_8020_(Inventory.SLOT_OFFHAND);
    }

    @Test
    void expandPluginRaisesTheMultiplierOnlyWhenHigher() {
        bagInOffhand("mining_ore_storage_bag");
        String out = run("give storage_bags:diamond_expand_plugin 2", "use");
        assertTrue(out.contains("use server: storage_bags:diamond_expand_plugin CONSUME"), out);
        // Capacity is 64 times two to the multiplier, plus one: 64 × 2^6 + 1 = 4097.
        assertEquals(6, BagTagUtil.getMultiplier(bag()));
        assertEquals(4097, BagTagUtil.getMaxStorage(bag()));
        assertEquals(1, count("storage_bags:diamond_expand_plugin"));
        // The second diamond plugin and then an iron one leave the multiplier at 6, and neither
        // plugin is used up.
        run("use", "give storage_bags:iron_expand_plugin", "select 1", "use");
        assertEquals(6, BagTagUtil.getMultiplier(bag()));
        assertEquals(1, count("storage_bags:diamond_expand_plugin"));
        assertEquals(1, count("storage_bags:iron_expand_plugin"));
        run("give storage_bags:infinite_expand_plugin", "select 2", "use");
        // The infinite plugin lifts capacity to Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, BagTagUtil.getMaxStorage(bag()));
    }

    @Test
    void fillPluginGrowsCountableKindsUntilTheBagIsFull() {
        // f_42451_ starts full, which leaves the other kinds fillable
        run("give storage_bags:mining_ore_storage_bag", "give minecraft:f_42451_ 64", "use", "click " + STORE_ALL, "key ESCAPE", "swap");
        // The iron fill plugin is used first from the main hand, then the bag is swapped back to
        // the main hand and opened.
        run("give storage_bags:iron_fill_plugin", "give storage_bags:infinite_fill_plugin 2", "use", "swap", "use");
        // min(65, 1728) * 2 / 32 = 4 for each countable kind; f_41835_ is fill-blacklisted
        assertTrue(shownKinds().contains("minecraft:f_151051_=4"), shownKinds().toString());
        assertFalse(shownKinds().toString().contains("f_41835_"));
        // The infinite fill plugin fills each countable kind to capacity, 65 or 64 stored, after
        // which the bag reports it can no longer be filled.
        run("key ESCAPE", "swap", "select 1", "use", "swap", "use");
        assertTrue(shownKinds().contains("minecraft:f_151051_=64"), shownKinds().toString());
        assertFalse(BagTagUtil.canFill(inventory().m_8020_(1)));
        run("key ESCAPE", "swap", "use");
        // The last fill on the full bag is refused, so one infinite plugin stays while the iron
        // one is gone.
        assertEquals(1, count("storage_bags:infinite_fill_plugin"));
        assertEquals(0, count("storage_bags:iron_fill_plugin"));
    }

    @Test
    void kindPluginMarksTheBagOnceAndDescribesItself() {
        bagInOffhand("plant_storage_bag");
        String out = run("give storage_bags:torch_plugin 2", "use", "use");
        // The first use marks the bag and the second fails on the marked bag; the count stays at
        // 2, so neither use takes a plugin.
        assertTrue(out.contains("server: storage_bags:torch_plugin CONSUME") && out.contains("server: storage_bags:torch_plugin FAIL"), out);
        assertTrue(BagTagUtil.getKindFlag(bag(), BagTagUtil.TORCH));
        assertEquals(2, count("storage_bags:torch_plugin"));
        out = run("key LEFT_SHIFT", "tooltip", "release LEFT_SHIFT", "tooltip");
        // Holding shift shows the kind's description under the name; without it the install hint
        // shows.
        assertEquals(List.of("tooltip: Torch Plugin", "tooltip: Torch: the bag keeps torches for you.", "tooltip: Torch Plugin",
                "tooltip: Hold a storage bag in the offhand and use this plugin to install it."), out.lines().toList());
    }

    @Test
    void wheelAndPluginsGiveANewBagItsIdFirst() {
        // A custom bag never opened is held when R opens the wheel, which shows its no-items text.
        String out = run("give storage_bags:custom_storage_bag", "give minecraft:f_42454_ 30", "select 1", "key R", "tick 3", "screen");
        assertTrue(out.contains("\"储物袋内没有物品\""), out);
        // Clicking outside the ring stores the 30 held items; after quit and restart they are
        // still there, so the wheel gave the bag an id and its file was saved.
        run("click 10 10", "release R", "tick", "quit");
        start();
        run("select 0", "use");
        assertEquals(List.of("minecraft:f_42454_=30"), shownKinds());
        run("key ESCAPE", "give storage_bags:mining_ore_storage_bag", "select 1", "swap", "give storage_bags:netherite_expand_plugin", "use", "swap", "use", "key ESCAPE");
        // The netherite expand plugin sets multiplier 8 on a mining bag that was never opened.
        assertEquals(8, BagTagUtil.getMultiplier(inventory().m_8020_(1)));
        run("give storage_bags:plant_storage_bag", "select 2", "swap", "give storage_bags:torch_plugin 2", "use", "use");
        assertTrue(BagTagUtil.getKindFlag(bag(), BagTagUtil.TORCH));
        // A third use on the marked bag still fails.
        assertTrue(run("use").contains("server: storage_bags:torch_plugin FAIL"));
    }

    @Test
    void expandAndFillPluginTooltipsAreTranslated() {
        run("give storage_bags:netherite_fill_plugin");
        String out = run("tooltip");
        // Without shift a fill plugin's tooltip is its name followed by the install hint.
        assertEquals("tooltip: Netherite Fill Plugin\ntooltip: Hold a storage bag in the offhand and use this plugin to install it.\n", out);
    }
}
