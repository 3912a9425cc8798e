// Stand-in for the game's BlockLootSubProvider: every known block must get a loot table in generate.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

public abstract class BlockLootSubProvider {
    private final Map<Block, LootTable.Builder> tables = new HashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
    }

    protected abstract void m_245660_();

    /**
     * This stub returns no blocks, so generate requires no table unless a subclass overrides this;
     * the game's version defaults to every registered block.
     */
    protected Iterable<Block> getKnownBlocks() { return List.of(); }

    protected void add(Block block, LootTable.Builder table) { tables.put(block, table); }

    /** Silk touch drops the block itself, anything else the given entry. */
    protected LootTable.Builder m_247502_(Block block, LootItem.Builder otherwise) {
        JsonObject silk = LootItem.m_79579_(block).toJson();
        silk.addProperty("condition", "minecraft:silk_touch");
        JsonArray children = new JsonArray();
        children.add(silk);
        children.add(otherwise.toJson());
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:block");
        json.add("alternatives", children);
        return new LootTable.Builder(json);
    }

    /**
     * This stub only marks the entry with an explosion_decay flag; the game applies an explosion
     * decay function to the entry.
     */
    protected LootItem.Builder m_246108_(ItemLike item, LootItem.Builder entry) {
        entry.toJson().addProperty("explosion_decay", true);
        return entry;
    }

    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> out) {
        m_245660_();
        for (Block block : getKnownBlocks()) {
            LootTable.Builder table = tables.get(block);
            ResourceLocation key = BuiltInRegistries.BLOCK.m_7981_(block);
            if (table == null) throw new IllegalStateException("Missing loot table for " + key);
            out.accept(new ResourceLocation(key.getNamespace(), "blocks/" + key.getPath()), table);
        }
    }
}
