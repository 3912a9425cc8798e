/*
 * Tests for ScrollWheelMenu. Each test builds stacks from registry ids with kinds and reads them
 * back as numbers with id. They check which stacks the menu keeps and in what order, how pages are
 * counted, wrapped and clamped, and how a hovered page slot maps to a global index and stack.
 */
package com.gallevo.storage_bags.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ScrollWheelMenuTest {
    /** n kinds with registry ids n..1 (reverse id order), item id i holding count i + 1. */
    static List<ItemStack> kinds(int n) {
        List<ItemStack> list = new ArrayList<>();
        for (int i = n; i > 0; i--) list.add(new ItemStack(BuiltInRegistries.f_257033_.byId(i), i + 1));
        return list;
    }

    static int id(ItemStack s) { return BuiltInRegistries.f_257033_.m_7447_(s.m_41720_()); }

    @Test
    void keepsKindsAboveOneSortedById() {
        List<ItemStack> info = new ArrayList<>(Arrays.asList(null, ItemStack.f_41583_,
                new ItemStack(BuiltInRegistries.f_257033_.byId(9), 1)));
        info.addAll(kinds(3));
        List<ItemStack> kept = new ScrollWheelMenu(null, info).getInfo();
        // Of the six entries, only the three from kinds(3), with counts 4, 3 and 2, remain. The
        // null, the f_41583_ stack and id 9 with count 1 are dropped, and ids 3, 2, 1 come back as
        // 1, 2, 3.
        assertEquals(List.of(1, 2, 3), kept.stream().map(ScrollWheelMenuTest::id).toList());
        assertTrue(new ScrollWheelMenu(null, null).isEmpty());
    }

    @Test
    void pages() {
        ScrollWheelMenu menu = new ScrollWheelMenu(null, kinds(10));
        // The page count rounds up: 10 kinds at 4 a page give 3 pages, 8 give exactly 2, and an
        // empty list still counts as 1 page.
        assertEquals(3, menu.getPageCount(4));
        assertEquals(2, new ScrollWheelMenu(null, kinds(8)).getPageCount(4));
        assertEquals(1, new ScrollWheelMenu(null, List.of()).getPageCount(4));
        // Going back from page 0 wraps to the last page, 2, and going forward from there wraps to
        // 0; setPage then clamps 9 to 2 and -1 to 0.
        menu.prevPage(4);
        assertEquals(2, menu.getPage());
        menu.nextPage(4);
        assertEquals(0, menu.getPage());
        menu.setPage(9, 4);
        assertEquals(2, menu.getPage());
        menu.setPage(-1, 4);
        assertEquals(0, menu.getPage());
        menu.setPage(2, 4);
        // The kept items run from id 1 to 10, so page 2 holds global indices 8 and 9, which are
        // ids 9 and 10.
        assertEquals(List.of(9, 10), menu.getPageItems(4).stream().map(ScrollWheelMenuTest::id).toList());
        menu.updateItems(kinds(3));
        assertEquals(3, menu.getPageItems(4).size());
        assertEquals(0, menu.getPage());
    }

    @Test
    void hover() {
        ScrollWheelMenu menu = new ScrollWheelMenu(null, kinds(10));
        menu.setPage(1, 4);
        menu.setHoveredIndex(1);
        // Slot 1 on page 1 is global index 4 * 1 + 1 = 5, which is id 6 once ids are sorted from
        // 1.
        assertEquals(6, id(menu.getHoveredStack(4)));
        assertEquals(5, menu.getHoveredGlobalIndex(4));
        menu.setHoveredIndex(-1);
        assertTrue(menu.getHoveredStack(4).m_41619_());
        assertEquals(-1, menu.getHoveredGlobalIndex(4));
        menu.setPage(2, 4);
        menu.setHoveredIndex(2);
        // Slot 2 on page 2 would be global index 10, past the ten items, so the hovered stack is
        // empty.
        assertTrue(menu.getHoveredStack(4).m_41619_());
        menu.updateItems(kinds(10));
        assertEquals(-1, menu.getHoveredIndex());
    }
}
