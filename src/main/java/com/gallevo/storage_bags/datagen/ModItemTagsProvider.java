/*
 * Fills item tags for storage_bags: a one-item material tag, a tag of the nine storage bags, a tag
 * of the ten plugins, a fill blacklist of vanilla items plus the plugin tag, and a custom
 * blacklist built from the bag tag. Tag keys come from ModItemTags and mod items from ModItems.
 * Those RegistryObjects must already be resolvable when m_6577_ runs.
 */
package com.gallevo.storage_bags.datagen;

import com.gallevo.storage_bags.ModItem.ModItems;
import com.gallevo.storage_bags.tag.ModItemTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModItemTagsProvider extends ItemTagsProvider {
    public ModItemTagsProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> pBlockTags, @Nullable ExistingFileHelper existingFileHelper) {
        // The block tag lookup is forwarded unchanged to ItemTagsProvider, and existingFileHelper
        // may be null according to its annotation.
        super(pOutput, pLookupProvider, pBlockTags, "storage_bags",existingFileHelper);
    }

    /**
     * pProvider is not read here, because every entry comes from a static Items field or a
     * ModItems registry object.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // CARPENTER_TABLE_MATERIAL receives exactly one vanilla item, Items.f_42398_.
        this.m_206424_(ModItemTags.CARPENTER_TABLE_MATERIAL).m_255245_(Items.f_42398_);

        // Each .get() resolves a RegistryObject and needs ModItems to be registered first.
        // CUSTOM_STORAGE_BAG is listed here, so the tag reference below also places it in
        // CUSTOM_BLACKLIST.
        this.m_206424_(ModItemTags.STORAGE_BAG)
                .m_255245_(ModItems.CUTTING_TREE_STORAGE_BAG.get())
                .m_255245_(ModItems.MINING_ORE_STORAGE_BAG.get())
                .m_255245_(ModItems.PLANT_STORAGE_BAG.get())
                .m_255245_(ModItems.INDUSTRY_STORAGE_BAG.get())
                .m_255245_(ModItems.FISHING_STORAGE_BAG.get())
                .m_255245_(ModItems.BATTLE_STORAGE_BAG.get())
                .m_255245_(ModItems.BUILDING_STORAGE_BAG.get())
                .m_255245_(ModItems.HUSBANDRY_STORAGE_BAG.get())
                .m_255245_(ModItems.CUSTOM_STORAGE_BAG.get());

        // Expand and fill plugins of every tier share this one tag, so FILL_BLACKLIST can include
        // all of them through a single reference.
        this.m_206424_(ModItemTags.PLUGIN)
                .m_255245_(ModItems.IRON_EXPAND_PLUGIN.get())
                .m_255245_(ModItems.GORDEN_EXPAND_PLUGIN.get())
                .m_255245_(ModItems.DIAMOND_EXPAND_PLUGIN.get())
                .m_255245_(ModItems.NETHERITE_EXPAND_PLUGIN.get())
                .m_255245_(ModItems.INFINITE_EXPAND_PLUGIN.get())
                .m_255245_(ModItems.IRON_FILL_PLUGIN.get())
                .m_255245_(ModItems.GORDEN_FILL_PLUGIN.get())
                .m_255245_(ModItems.DIAMOND_FILL_PLUGIN.get())
                .m_255245_(ModItems.NETHERITE_FILL_PLUGIN.get())
                .m_255245_(ModItems.INFINITE_FILL_PLUGIN.get());

        // Vanilla items are added one at a time with m_255245_. The closing m_206428_ adds PLUGIN
        // as a tag reference rather than as copied items. Any item later added to PLUGIN is
        // therefore blacklisted too, without editing this list.
        this.m_206424_(ModItemTags.FILL_BLACKLIST)
                .m_255245_(Items.f_41835_)
                .m_255245_(Items.f_150963_)
                .m_255245_(Items.f_41834_)
                .m_255245_(Items.f_150964_)
                .m_255245_(Items.f_41833_)
                .m_255245_(Items.f_150967_)
                .m_255245_(Items.f_41853_)
                .m_255245_(Items.f_150993_)
                .m_255245_(Items.f_42010_)
                .m_255245_(Items.f_150994_)
                .m_255245_(Items.f_42107_)
                .m_255245_(Items.f_150969_)
                .m_255245_(Items.f_41836_)
                .m_255245_(Items.f_42154_)
                .m_255245_(Items.f_42792_)
                .m_255245_(Items.f_151050_)
                .m_255245_(Items.f_151053_)
                .m_255245_(Items.f_150995_)
                .m_255245_(Items.f_150997_)
                .m_255245_(Items.f_42416_)
                .m_255245_(Items.f_42417_)

                .m_255245_(Items.f_42418_)
                .m_255245_(Items.f_42413_)
                .m_255245_(Items.f_42415_)

                .m_255245_(Items.f_42616_)
                .m_255245_(Items.f_42534_)
                .m_255245_(Items.f_42419_)

                .m_255245_(Items.f_42749_)
                .m_255245_(Items.f_42587_)

                .m_255245_(Items.f_42200_)
                .m_255245_(Items.f_41913_)
                .m_255245_(Items.f_41912_)

                .m_255245_(Items.f_41959_)
                .m_255245_(Items.f_42110_)
                .m_255245_(Items.f_41854_)

                .m_255245_(Items.f_42153_)
                .m_255245_(Items.f_42791_)


                .m_206428_(ModItemTags.PLUGIN);

        // Holds only the STORAGE_BAG tag reference, so all nine bags in that tag are covered,
        // including the custom bag itself.
        this.m_206424_(ModItemTags.CUSTOM_BLACKLIST)
                .m_206428_(ModItemTags.STORAGE_BAG);
    }
}
