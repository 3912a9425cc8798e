// Stand-in for the game's LootItemFunction: a change to a dropped stack, as JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    JsonObject toJson();
}
