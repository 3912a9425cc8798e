/*
 * Declares the item tag keys of the mod, all in the storage_bags namespace. The keys are only
 * names here, and their members come from the generated tag data.
 */
package com.gallevo.storage_bags.tag;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * 模组物品标签，内容由 ModItemTagsProvider 生成。
 */
public class ModItemTags {
    public static final TagKey<Item> CARPENTER_TABLE_MATERIAL = create("carpenter_table_material");
    public static final TagKey<Item> STORAGE_BAG = create("storage_bag");
    public static final TagKey<Item> PLUGIN = create("plugin");
    public static final TagKey<Item> FILL_BLACKLIST = create("fill_blacklist");
    public static final TagKey<Item> CUSTOM_BLACKLIST = create("custom_blacklist");

    private static TagKey<Item> create(String name) {
        // Every key goes through this helper, so a new tag only needs its path and cannot end up
        // in another namespace.
        return ItemTags.create(new ResourceLocation("storage_bags", name));
    }
}
