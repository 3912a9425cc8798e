// Stand-in for the game's ItemTagsProvider: item tags of one mod.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemTagsProvider extends TagsProvider<Item> {
    protected ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                               CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId,
                               ExistingFileHelper existingFileHelper) {
        // blockTags, modId and existingFileHelper go unused here, unlike in the game's provider.
        super(output, BuiltInRegistries.f_257033_, lookupProvider);
    }
}
