package com.gallevo.storage_bags.Util;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * 容器内物品排序的扩展点。
 */
public interface StorageSort {

    /** 对给定的物品列表排序。 */
    void sort(List<ItemStack> snapshot);
}
