/*
 * Drives the wheel that R opens over the held bag: after three ticks with R held, screen prints
 * what it drew as item, text and tooltip lines with their coordinates. It shows the kinds that
 * hold items with their amounts, takes the hovered kind into the main hand on a left click or a
 * second R, stores the main hand into a custom bag when the click is outside the ring, pages with
 * the scroll wheel, closes when R is released, and reports in red chat when a take is refused.
 */
package com.gallevo.storage_bags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallevo.storage_bags.Client.Screen.ScrollWheelScreen;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class WheelJobsTest extends JobTest {
    // The ring of a 480x270 screen: centre 240,135, inner radius 41, outer 90; slice 0 is at the top.
    private static final String TOP_SLICE = "240 80";
    /**
     * Far outside the ring, used for the outside-click case.
     */
    private static final String OUTSIDE = "10 10";

    /** With the opened mining bag in slot 0: stores 20 of f_42413_ and 10 of f_41835_, then moves the bag to slot 8. */
    private static final String[] STORE_TWO_KINDS_AND_MOVE_THE_BAG = {"give minecraft:f_42413_ 20", "give minecraft:f_41835_ 10",
            "use", "click " + STORE_ALL, "key ESCAPE", "swap", "select 8", "swap", "select 0"};

    @Test
    void pressingROpensTheWheelWithTheKindsThatHoldItems() {
        String out = run("give storage_bags:mining_ore_storage_bag", "use", "key ESCAPE", "key R", "tick 3", "screen");
        // A freshly opened mining bag with nothing stored shows the wheel's no-items text.
        assertTrue(out.contains("\"储物袋内没有物品\""), out);
        run("release R", "tick");
        run(STORE_TWO_KINDS_AND_MOVE_THE_BAG);
        out = run("key R", "tick 3", "mouse " + TOP_SLICE, "screen");
        assertInstanceOf(ScrollWheelScreen.class, Minecraft.m_91087_().f_91080_);
        // The kind in slice 0 is drawn at 232,62 with its amount at 241,75, and the other at
        // 232,193 and 241,206.
        assertTrue(out.contains("item 232,62 minecraft:f_41835_\n  text 241,75 \"10\"\n  item 232,193 minecraft:f_42413_\n"
                + "  text 241,206 \"20\""), out);
        // The side text gives the number of kinds, the 64 a left click takes and that releasing R
        // closes the wheel.
        assertTrue(out.contains("\"共 2 种物品\"\n  text 340,135 \"左键取出 64 个\"\n  text 340,147 \"松开 R 关闭\""), out);
        assertTrue(out.contains("tooltip 240,80 \"item.minecraft.f_41835_ 数量:10\""), out);
    }

    @Test
    void clickingASliceTakesIntoTheMainHandOrSaysTheBagIsFull() {
        run("give storage_bags:mining_ore_storage_bag");
        run(STORE_TWO_KINDS_AND_MOVE_THE_BAG);
        run("give minecraft:f_42454_ 3", "key R", "tick 3", "click " + TOP_SLICE);
        // All 10 of the top kind move into slot 0, and the 3 already given stay.
        assertEquals("10 minecraft:f_41835_", inventory().m_8020_(0).toString());
        assertEquals(3, count("minecraft:f_42454_"));
        // With the rest of the inventory filled and slot 1 held, the next take is refused with the
        // red bag-full message.
        for (int i = 0; i < 34; i++) run("give minecraft:f_42454_ 64");
        run("select 1");
        String out = run("click " + TOP_SLICE, "screen");
        assertTrue(out.contains("chat: 储物袋已满 (red)"), out);
        // The emptied kind is gone, so the other one now sits in slice 0.
        assertTrue(out.contains("item 232,62 minecraft:f_42413_\n  text 241,75 \"20\""), out);
    }

    @Test
    void takeWithAFullInventoryKeepsTheCustomBagThatCannotHoldItself() {
        // Clicking outside stores the 10 held items into the custom bag, which then closes.
        run("give storage_bags:custom_storage_bag", "give minecraft:f_42416_ 10", "select 1", "key R", "tick 3", "click " + OUTSIDE,
                "release R", "tick", "select 0");
        // 35 full stacks leave no free slot besides the bag's own.
        for (int i = 0; i < 35; i++) run("give minecraft:f_42454_ 64");
        String out = run("key R", "tick 3", "click " + TOP_SLICE, "screen");
        assertTrue(out.contains("chat: 储物袋已满 (red)") && out.contains("text 241,75 \"10\""), out);
        // The refused take leaves the custom bag in slot 0; it is not stored into itself.
        assertEquals("storage_bags:custom_storage_bag", inventory().m_8020_(0).m_41720_().toString());
    }

    @Test
    void clickingOutsideTheRingStoresTheMainHandIntoAnEmptyCustomBag() {
        run("give storage_bags:custom_storage_bag", "use", "key ESCAPE", "give minecraft:f_42454_ 30", "select 1",
                "key R", "tick 3", "click " + OUTSIDE);
        // All 30 held leave the inventory, and reopening shows 30 in the first slice.
        assertEquals(0, count("minecraft:f_42454_"));
        String out = run("release R", "tick", "key R", "tick 3", "screen");
        assertTrue(out.contains("text 241,75 \"30\""), out);
    }

    @Test
    void wheelPagesClosesOnReleaseAndTakesWithR() {
        run("give storage_bags:custom_storage_bag", "use", "key ESCAPE");
        // Twelve kinds, two of each, are given, and quick store on G stores them all.
        for (String item : new String[]{"f_41826_", "f_41827_", "f_41828_", "f_41833_", "f_41834_", "f_41835_",
                "f_41836_", "f_41837_", "f_41838_", "f_41839_", "f_41840_", "f_41841_"}) {
            run("give minecraft:" + item + " 2");
        }
        run("bind key.storage_bags.quick_store G", "key G", "key R", "tick 3");
        String out = run("scroll 240 135 -1", "screen");
        // Scrolling down turns to page 2 of 2.
        assertTrue(out.contains("\"共 12 种 · 第 2/2 页（滚轮翻页）\""), out);
        run("release R", "tick");
        assertNull(Minecraft.m_91087_().f_91080_);
        // A second press of R over the top slice takes that kind and closes the wheel, putting 2
        // in slot 0.
        run("key R", "tick 3", "mouse " + TOP_SLICE, "key R");
        assertNull(Minecraft.m_91087_().f_91080_);
        assertEquals("2 minecraft:f_41826_", inventory().m_8020_(0).toString());
    }
}
