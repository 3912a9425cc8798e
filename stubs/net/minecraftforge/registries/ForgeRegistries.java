// Stand-in for the loader's ForgeRegistries: the registries the mod's DeferredRegisters fill.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = BuiltInRegistries.BLOCK;
    public static final Registry<Item> ITEMS = BuiltInRegistries.ITEM;
    /**
     * This is a new registry of its own, not the game's built-in menu registry that Forge's
     * MENU_TYPES wraps.
     */
    public static final Registry<MenuType<?>> MENU_TYPES = new Registry<>("menu", null);
}
