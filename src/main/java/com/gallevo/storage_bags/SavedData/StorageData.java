/*
 * Holds one bag's item stacks as an ordered, mutable list and converts it to and from an NBT
 * compound whose "Items" list keeps one compound per stack, so fromNbt rebuilds the stacks in the
 * order toNbt wrote them.
 */
package com.gallevo.storage_bags.SavedData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class StorageData {
    /**
     * getItems returns this list itself, so callers add and remove stacks in place.
     */
    private final List<ItemStack> items = new ArrayList<>();

    public List<ItemStack> getItems() {
        return items;
    }

    public CompoundTag toNbt() {
        CompoundTag nbt = new CompoundTag();
        ListTag list = new ListTag();
        for (ItemStack stack : items) {
            list.add(stack.m_41739_(new CompoundTag()));
        }
        nbt.m_128365_("Items", list);
        return nbt;
    }

    public static StorageData fromNbt(CompoundTag tag) {
        StorageData data = new StorageData();
        ListTag list = tag.m_128437_("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            data.items.add(ItemStack.m_41712_(list.m_128728_(i)));
        }
        return data;
    }
}
