// Stand-in for the game's AbstractCookingRecipe: the furnace recipe kinds.
package net.minecraft.world.item.crafting;

public abstract class AbstractCookingRecipe {
}
