/*
 * Block-state and model generator bound to the storage_bags namespace; registerStatesAndModels has
 * an empty body, so it writes no block states or models.
 */
package com.gallevo.storage_bags.datagen;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output,ExistingFileHelper exFileHelper) {
        super(output, "storage_bags", exFileHelper);
    }


    @Override
    protected void registerStatesAndModels() {

    }
}
