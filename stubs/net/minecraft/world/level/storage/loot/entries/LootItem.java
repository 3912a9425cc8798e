// Stand-in for the game's LootItem: a loot entry dropping an item, with its functions.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class LootItem {
    public static Builder m_79579_(ItemLike item) {
        return new Builder(BuiltInRegistries.f_257033_.m_7981_(item.asItem()).toString());
    }

    public static class Builder {
        private final JsonObject json = new JsonObject();
        private final JsonArray functions = new JsonArray();

        Builder(String item) {
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", item);
            // The array is written even when empty; the game leaves functions out when there are
            // none.
            json.add("functions", functions);
        }

        public Builder m_79078_(LootItemFunction function) {
            functions.add(function.toJson());
            return this;
        }

        public JsonObject toJson() { return json; }
    }
}
