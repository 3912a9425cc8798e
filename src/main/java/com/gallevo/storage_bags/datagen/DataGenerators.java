/*
 * Adds data providers to the generator during the gather-data event. Recipe, item-tag and
 * loot-table output run only when server data is requested, and block-state output only when
 * client data is requested. Each provider writes into the generator's pack output. The item-tag
 * and block-state providers also use the existing-file helper.
 */
package com.gallevo.storage_bags.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 数据生成入口：配方、物品标签、方块战利品表与方块状态。
 */
@Mod.EventBusSubscriber(modid = "storage_bags", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeServer(), new ModRecipesProvider(output));
        // The item tag provider gets an already completed, empty block-tag lookup, so it cannot
        // copy entries from block tags.
        generator.addProvider(event.includeServer(), new ModItemTagsProvider(output, lookupProvider,
                CompletableFuture.completedFuture(TagsProvider.TagLookup.empty()), existingFileHelper));
        // Set.of() declares no loot tables that must exist. The single sub-provider entry builds
        // ModBlockLootTablesProvider per run through its constructor reference.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTablesProvider::new))));
        // Block states are client resources, so this provider is gated on includeClient instead.
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, existingFileHelper));
    }
}
