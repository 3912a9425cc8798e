// Stand-in for the game's RecipeCategory.
package net.minecraft.data.recipes;

public enum RecipeCategory { MISC }
