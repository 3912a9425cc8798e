// Stand-in for the game's ShapedRecipeBuilder: pattern rows, keys, result, group and unlock
// condition; every key must be used in the pattern and every symbol defined.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Item> key = new LinkedHashMap<>();
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();
    private String group;

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result.asItem();
    }

    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result);
    }

    /**
     * Rows of different widths are accepted here; the game's builder rejects a row whose length
     * differs from the first row's.
     */
    public ShapedRecipeBuilder m_126130_(String row) {
        rows.add(row);
        return this;
    }

    /**
     * A symbol defined twice keeps the last item here, and a space may be defined; the game's
     * builder throws in both cases.
     */
    public ShapedRecipeBuilder m_126127_(char symbol, ItemLike item) {
        key.put(symbol, item.asItem());
        return this;
    }

    public ShapedRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        criteria.put(name, criterion);
        return this;
    }

    public ShapedRecipeBuilder m_126145_(String group) {
        this.group = group;
        return this;
    }

    /** Saved under the result's own id. */
    public void m_176498_(Consumer<FinishedRecipe> writer) {
        save(writer, BuiltInRegistries.f_257033_.m_7981_(result));
    }

    /**
     * An id equal to the result's own id is accepted here; the game's builder throws and asks for
     * the one-argument save instead.
     */
    public void m_176500_(Consumer<FinishedRecipe> writer, String id) {
        save(writer, new ResourceLocation(id));
    }

    private void save(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        String symbols = String.join("", rows);
        for (char c : symbols.toCharArray()) {
            if (c != ' ' && !key.containsKey(c)) throw new IllegalStateException("Recipe " + id + " uses undefined symbol " + c);
        }
        for (char c : key.keySet()) {
            if (symbols.indexOf(c) < 0) throw new IllegalStateException("Recipe " + id + " defines unused symbol " + c);
        }
        if (criteria.isEmpty()) throw new IllegalStateException("Recipe " + id + " has no way of being unlocked");

        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", category.name().toLowerCase());
        if (group != null) json.addProperty("group", group);
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        json.add("pattern", pattern);
        JsonObject keys = new JsonObject();
        key.forEach((c, item) -> {
            JsonObject ingredient = new JsonObject();
            ingredient.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(item).toString());
            keys.add(String.valueOf(c), ingredient);
        });
        json.add("key", keys);
        JsonObject out = new JsonObject();
        out.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(result).toString());
        json.add("result", out);
        JsonObject unlock = new JsonObject();
        criteria.forEach((name, c) -> unlock.addProperty(name, c.item()));
        json.add("unlocked_by", unlock);
        writer.accept(new FinishedRecipe() {
            @Override public ResourceLocation getId() { return id; }
            @Override public JsonObject serializeRecipe() { return json; }
        });
    }
}
