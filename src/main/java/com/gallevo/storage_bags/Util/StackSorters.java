/*
 * Holds comparators that order item stacks by registry id, then tag text, or by count in either
 * direction.
 */
package com.gallevo.storage_bags.Util;

import java.util.Comparator;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * 物品栈排序规则。
 */
public final class StackSorters {

    private StackSorters() {
    }

    /** 按物品注册 Id 升序，Id 相同时按 NBT 文本排序。 */
    public static final Comparator<ItemStack> BY_ID = Comparator
            .comparingInt((ItemStack s) -> BuiltInRegistries.f_257033_.m_7447_(s.m_41720_()))
            .thenComparing(s -> tagText(s));

    /**
     * Count comparisons ignore the item, so equal counts tie.
     */
    public static final Comparator<ItemStack> BY_COUNT_DESC = Comparator.comparingInt(ItemStack::m_41613_).reversed();
    public static final Comparator<ItemStack> BY_COUNT_ASC = Comparator.comparingInt(ItemStack::m_41613_);

    /**
     * Tagless stacks yield the empty string, so among stacks of one item they sort before tagged
     * ones.
     */
    private static String tagText(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? "" : tag.toString();
    }
}
