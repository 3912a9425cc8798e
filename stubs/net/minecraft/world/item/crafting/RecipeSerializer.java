// Stand-in for the game's RecipeSerializer: names a recipe type in JSON.
package net.minecraft.world.item.crafting;

public record RecipeSerializer<T>(String name) {
    public static final RecipeSerializer<AbstractCookingRecipe> f_44091_ = new RecipeSerializer<>("minecraft:smelting");
    public static final RecipeSerializer<AbstractCookingRecipe> f_44092_ = new RecipeSerializer<>("minecraft:blasting");
}
