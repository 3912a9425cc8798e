// Stand-in for the game's LootTable: a block's loot table as JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;

public class LootTable {
    public static class Builder {
        private final JsonObject json;

        public Builder(JsonObject json) {
            this.json = json;
        }

        public JsonObject toJson() { return json; }
    }
}
