// Stand-in for the game's FinishedRecipe: a recipe's id and its JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    ResourceLocation getId();

    JsonObject serializeRecipe();
}
