/*
 * Creates the deferred block register for the storage_bags namespace. StorageBags attaches it to
 * the mod bus, and no block is added to it here.
 */
package com.gallevo.storage_bags.Block;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 方块注册表，目前没有方块。
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "storage_bags");
}
