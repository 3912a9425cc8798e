// Stand-in for the game's ApplyBonusCount: the ore formula of an enchantment.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.item.enchantment.Enchantment;

public class ApplyBonusCount {
    /**
     * Bare JSON here; the game returns a function builder.
     */
    public static LootItemFunction m_79915_(Enchantment enchantment) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:apply_bonus");
            json.addProperty("enchantment", enchantment.name());
            json.addProperty("formula", "minecraft:ore_drops");
            return json;
        };
    }
}
