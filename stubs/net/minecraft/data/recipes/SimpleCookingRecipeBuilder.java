// Stand-in for the game's SimpleCookingRecipeBuilder: a furnace-type recipe from one ingredient.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder {
    private final JsonObject json = new JsonObject();
    private final JsonObject unlock = new JsonObject();

    private SimpleCookingRecipeBuilder(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience,
                                       int cookingTime, RecipeSerializer<? extends AbstractCookingRecipe> serializer) {
        json.addProperty("type", serializer.name());
        json.addProperty("category", category.name().toLowerCase());
        json.add("ingredient", ingredient.toJson());
        json.addProperty("result", BuiltInRegistries.f_257033_.m_7981_(result.asItem()).toString());
        json.addProperty("experience", experience);
        json.addProperty("cookingtime", cookingTime);
        json.add("unlocked_by", unlock);
    }

    public static SimpleCookingRecipeBuilder m_247607_(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience,
                                                       int cookingTime, RecipeSerializer<? extends AbstractCookingRecipe> serializer) {
        return new SimpleCookingRecipeBuilder(ingredient, category, result, experience, cookingTime, serializer);
    }

    public SimpleCookingRecipeBuilder m_126145_(String group) {
        if (group != null) json.addProperty("group", group);
        return this;
    }

    public SimpleCookingRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        unlock.addProperty(name, criterion.item());
        return this;
    }

    /**
     * No unlock criterion is required here, and an id equal to the result's own id is accepted;
     * the game's builder throws in both cases.
     */
    public void m_176500_(Consumer<FinishedRecipe> writer, String id) {
        ResourceLocation location = new ResourceLocation(id);
        writer.accept(new FinishedRecipe() {
            @Override public ResourceLocation getId() { return location; }
            @Override public JsonObject serializeRecipe() { return json; }
        });
    }
}
