/*
 * Holds a sorted, read-only snapshot of item stacks for a wheel display and pages through it. The
 * constructor and updateItems filter the input, sort it with StackSorters.BY_ID, and freeze the
 * result. Each paging method takes the page size per call, so page is only kept in range by
 * clamping or wrapping against that size. hoveredIndex counts from the start of the current page.
 */
package com.gallevo.storage_bags.menu;

import com.gallevo.storage_bags.Util.StackSorters;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

/**
 * 轮盘真正承载的数据类。
 * 只维护不可编辑的内容快照，不直接与容器槽位绑定。
 */
public class ScrollWheelMenu {

    private final ItemStack bagStack;
    private List<ItemStack> items;
    private int page;
    private int hoveredIndex = -1;

    public ScrollWheelMenu(ItemStack bagStack, List<ItemStack> info) {
        this.bagStack = bagStack == null ? ItemStack.f_41583_ : bagStack;
        this.items = buildItems(info);
    }

    public void updateItems(List<ItemStack> info) {
        this.items = buildItems(info);
        // The old hover index may point past the new contents, so it is cleared; page is kept and
        // clamped later by getPageItems.
        this.hoveredIndex = -1;
    }

    private static List<ItemStack> buildItems(List<ItemStack> info) {
        List<ItemStack> validItems = filterItems(info);
        validItems.sort(StackSorters.BY_ID);
        // List.copyOf makes the stored list unmodifiable, so callers of getInfo and getPageItems
        // cannot alter it.
        return List.copyOf(validItems);
    }

    private static List<ItemStack> filterItems(List<ItemStack> info) {
        List<ItemStack> validItems = new ArrayList<>();
        if (info == null)return validItems;

        for (ItemStack stack : info) {
            if (stack != null && !stack.m_41619_() && stack.m_41613_() > 1) {
                validItems.add(stack);
            }
        }
        return validItems;
    }

    public ItemStack getBagStack() {
        return bagStack;
    }

    public List<ItemStack> getInfo() {
        return items;
    }

    public int getStorageNum() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int getPage() {
        return page;
    }

    public int getPageCount(int pageSize) {
        if (pageSize <= 0 || items.isEmpty())return 1;
        // Ceiling division: 10 items with pageSize 4 gives (10+3)/4 = 3 pages.
        return (items.size() + pageSize - 1) / pageSize;
    }

    public void setPage(int page, int pageSize) {
        this.page = Mth.m_14045_(page, 0, getPageCount(pageSize) - 1);
    }

    public void nextPage(int pageSize) {
        int pageCount = getPageCount(pageSize);
        this.page = (page + 1) % pageCount;
    }

    public void prevPage(int pageSize) {
        int pageCount = getPageCount(pageSize);
        // Adding pageCount keeps the dividend non-negative, so page 0 of 3 wraps to 2.
        this.page = (page - 1 + pageCount) % pageCount;
    }

    public List<ItemStack> getPageItems(int pageSize) {
        if (items.isEmpty() || pageSize <= 0)return List.of();
        // Re-clamps page because the item count or page size may have changed since it was set.
        setPage(page, pageSize);
        int start = page * pageSize;
        int end = Math.min(start + pageSize, items.size());
        return items.subList(start, end);
    }

    public int getHoveredIndex() {
        return hoveredIndex;
    }

    public void setHoveredIndex(int hoveredIndex) {
        this.hoveredIndex = hoveredIndex;
    }

    public ItemStack getHoveredStack(int pageSize) {
        if (hoveredIndex < 0)return ItemStack.f_41583_;

        List<ItemStack> pageItems = getPageItems(pageSize);
        if (hoveredIndex >= pageItems.size())return ItemStack.f_41583_;

        return pageItems.get(hoveredIndex);
    }

    public int getHoveredGlobalIndex(int pageSize) {
        return hoveredIndex < 0 ? -1 : page * pageSize + hoveredIndex;
    }
}
