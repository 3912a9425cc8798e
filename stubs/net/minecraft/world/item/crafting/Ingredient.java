// Stand-in for the game's Ingredient: any one of some items.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public record Ingredient(List<Item> items) {
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(java.util.Arrays.stream(items).map(ItemLike::asItem).toList());
    }

    /**
     * One item gives a bare object in the game; here always an array.
     */
    public JsonArray toJson() {
        JsonArray array = new JsonArray();
        for (Item item : items) {
            JsonObject entry = new JsonObject();
            entry.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(item).toString());
            array.add(entry);
        }
        return array;
    }
}
