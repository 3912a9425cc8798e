/*
 * Supplies block loot tables for the storage_bags data generator as a BlockLootSubProvider. Its
 * hook m_245660_ has an empty body, so no table is added there. createOreLikeDrops can build an
 * ore-style table for a given block and item. getKnownBlocks lists every block registered in
 * ModBlocks.BLOCKS.
 */
package com.gallevo.storage_bags.datagen;

import com.gallevo.storage_bags.Block.ModBlocks;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockLootTablesProvider extends BlockLootSubProvider {
    public ModBlockLootTablesProvider() {
        super(Set.of(),FeatureFlags.f_244280_.m_247355_());
    }


    @Override
    protected void m_245660_() {

    }




    /**
     * Drops pItem with a count drawn uniformly between pMin and pMax, then adjusted by
     * ApplyBonusCount for Enchantments.f_44987_, and passes that entry through m_246108_ and
     * m_247502_ with pBlock. pMin and pMax are boxed Float, so a null argument throws when it is
     * unboxed for UniformGenerator.
     */
    protected LootTable.Builder createOreLikeDrops(Block pBlock, Item pItem,Float pMin,Float pMax) {
        return m_247502_(pBlock, this.m_246108_(pBlock, LootItem.m_79579_(pItem)
                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(pMin, pMax)))
                .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    // 获取所有已知的方块
    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The stream is built once, when this method runs, and the method reference hands out that
        // stream's iterator; RegistryObject::get runs lazily, only as the iterator is consumed.
        return ModBlocks.BLOCKS.getEntries().stream()
                .map(RegistryObject::get)
                ::iterator;
    }
}
