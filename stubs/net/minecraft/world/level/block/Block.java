// Stand-in for the game's Block: the mod registers none; it names the block's item by its key.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class Block implements ItemLike {
    @Override
    public Item asItem() {
        return BuiltInRegistries.f_257033_.get(BuiltInRegistries.BLOCK.m_7981_(this));
    }
}
