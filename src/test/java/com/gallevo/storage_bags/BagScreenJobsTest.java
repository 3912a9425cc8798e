/*
 * Drives the game through scripted commands from JobTest and checks the bag screen's behaviour end
 * to end. It covers opening, both store buttons, taking by click, the mode toggle, sorting, and
 * the quick-store key. Assertions read the server and client menus, the stored bag tags, the
 * inventory counts and the drawn screen text.
 */
package com.gallevo.storage_bags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallevo.storage_bags.Client.Screen.StorageBagScreen;
import com.gallevo.storage_bags.StorageBag.Kinds;
import com.gallevo.storage_bags.Util.BagTagUtil;
import com.gallevo.storage_bags.menu.StorageBagMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class BagScreenJobsTest extends JobTest {

    @Test
    void openingABagGivesItsIdAndShowsItsKinds() {
        // run returns the drawn-screen log, and the "screen" command makes it include the current
        // frame.
        String out = run("give storage_bags:mining_ore_storage_bag", "use", "screen");
        assertNotNull(BagTagUtil.getId(inventory().m_8020_(0)));
        assertInstanceOf(StorageBagMenu.class, ServerLifecycleHooks.getCurrentServer().getPlayer().f_36096_);
        assertInstanceOf(StorageBagScreen.class, Minecraft.m_91087_().f_91080_);
        StorageBagMenu menu = (StorageBagMenu) Minecraft.m_91087_().f_91074_.f_36096_;
        // A fresh mining-ore bag lists every preset kind, each with count 1, meaning 0 stored.
        assertEquals(Kinds.MINING_ORE.getItemKind().size(), menu.getStorage().size());
        assertTrue(menu.getStorage().stream().allMatch(s -> s.m_41613_() == 1));
        // The first cell's icon is at (72, 52) and its stored text 18 pixels lower, at (72, 70),
        // showing "0".
        assertTrue(out.contains("item 72,52 " + Kinds.MINING_ORE.getItemKind().get(0) + "\n  text 72,70 \"0\""), out);
        assertTrue(out.contains("\"模式：单组取出\""), out);

        // After closing, a custom bag selected and used instead opens with no kinds at all.
        run("key ESCAPE", "give storage_bags:custom_storage_bag", "select 1", "use");
        assertTrue(((StorageBagMenu) Minecraft.m_91087_().f_91074_.f_36096_).getStorage().isEmpty());
    }

    @Test
    void storeAllTakesMatchingStacksUpToCapacity() {
        String out = run("give storage_bags:mining_ore_storage_bag", "give minecraft:f_42413_ 100", "give minecraft:f_42454_ 5",
                "use", "click " + STORE_ALL, "screen");
        assertEquals(List.of("minecraft:f_42413_=64"), shownKinds());
        // Only 64 of the 100 go in, so 36 remain in the inventory. The f_42454_ stacks stay
        // untouched.
        assertEquals(36, count("minecraft:f_42413_"));
        assertEquals(5, count("minecraft:f_42454_"));
        assertTrue(out.contains("text 72,70 \"64\""), out);
    }

    @Test
    void storeOneTakesOnlyTheSelectedKind() {
        // (120, 66) is column 1, row 0 of the grid at (60, 50), so index 1 is selected. The test
        // expects that kind to be f_41835_, so only it is stored and f_42413_ stays at 10.
        run("give storage_bags:mining_ore_storage_bag", "give minecraft:f_42413_ 10", "give minecraft:f_41835_ 10",
                "use", "click 120 66", "click " + STORE_ONE);
        assertEquals(List.of("minecraft:f_41835_=10"), shownKinds());
        assertEquals(10, count("minecraft:f_42413_"));
    }

    @Test
    void clickingAKindTakesAStackOneItemOrAll() {
        run("give storage_bags:mining_ore_storage_bag", "give minecraft:f_42413_ 100", "use", "click " + STORE_ALL,
                "click " + FIRST_KIND + " 1");
        // 64 stored and 36 held. A right click takes 1, giving 37. The next left click asks for 64
        // but only 63 remain, giving 100, and the click after that finds nothing left.
        assertEquals(37, count("minecraft:f_42413_"));
        run("click " + FIRST_KIND);
        assertEquals(100, count("minecraft:f_42413_"));
        run("click " + FIRST_KIND);
        assertEquals(100, count("minecraft:f_42413_"));
        // Storing again puts 64 back, leaving 36. After the mode toggle, a right click takes all
        // 64 at once, so the count returns to 100 and the bag shows no kinds.
        run("click " + STORE_ALL, "click " + MODE, "click " + FIRST_KIND + " 1");
        assertEquals(100, count("minecraft:f_42413_"));
        assertEquals(List.of(), shownKinds());
    }

    @Test
    void modeToggleIsShownAndKeptAfterReopening() {
        run("give storage_bags:mining_ore_storage_bag", "use", "click " + MODE);
        // The toggle is stored on the bag stack in slot 0, and reopening the bag shows the
        // take-all label from that flag.
        assertTrue(BagTagUtil.getTakeAllFlag(inventory().m_8020_(0)));
        String out = run("key ESCAPE", "use", "screen");
        assertTrue(out.contains("\"模式：全部取出\""), out);
        run("click " + MODE);
        assertFalse(BagTagUtil.getTakeAllFlag(inventory().m_8020_(0)));
    }

    @Test
    void sortButtonsAndTheQuickSortKeyReorderTheBag() {
        run("give storage_bags:custom_storage_bag", "give minecraft:f_42454_ 30", "give minecraft:f_42413_ 5", "give minecraft:f_41835_ 20",
                "bind key.storage_bags.quick_store G", "key G", "use", "click " + ASCENDING);
        assertEquals(List.of("minecraft:f_42413_=5", "minecraft:f_41835_=20", "minecraft:f_42454_=30"), shownKinds());
        run("click " + DESCENDING);
        assertEquals(List.of("minecraft:f_42454_=30", "minecraft:f_41835_=20", "minecraft:f_42413_=5"), shownKinds());
        run("bind key.storage_bags.quick_sort H", "key H");
        assertEquals(List.of("minecraft:f_41835_=20", "minecraft:f_42413_=5", "minecraft:f_42454_=30"), shownKinds());
        // one item with and without tags: the untagged kind comes first, then the tags in order
        run("give minecraft:f_42454_ 40 {b:1}", "give minecraft:f_42454_ 2 {a:1}", "key G", "click " + DESCENDING, "key H");
        assertEquals(List.of("minecraft:f_41835_=20", "minecraft:f_42413_=5", "minecraft:f_42454_=30", "minecraft:f_42454_=2", "minecraft:f_42454_=40"), shownKinds());
    }

    @Test
    void quickStoreFillsTheFirstCustomBagAndRefreshesItsScreen() {
        // With no custom bag in the inventory, quick store moves nothing.
        run("bind key.storage_bags.quick_store G", "give minecraft:f_42454_ 10", "key G");
        assertEquals(10, count("minecraft:f_42454_"));
        // With the custom bag open, G stores all 10 into it, and the shown list updates without
        // reopening. The mining-ore bag is left alone.
        run("give storage_bags:mining_ore_storage_bag", "give storage_bags:custom_storage_bag", "select 2", "use", "key G");
        assertEquals(List.of("minecraft:f_42454_=10"), shownKinds());
        assertEquals(0, count("minecraft:f_42454_"));
        assertEquals(1, count("storage_bags:mining_ore_storage_bag"));
    }
}
