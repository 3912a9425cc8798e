// Stand-in for the game's RecipeProvider: writes each recipe to data/<ns>/recipes/<path>.json;
// two recipes with one id are an error.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput output;

    public RecipeProvider(PackOutput output) {
        this.output = output;
    }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    @Override
    public void run() {
        Set<ResourceLocation> ids = new HashSet<>();
        // Only the recipe file is written here; the game's provider also writes an unlock
        // advancement for each recipe.
        m_245200_(recipe -> {
            ResourceLocation id = recipe.getId();
            if (!ids.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
            try {
                output.writeJson("data/" + id.getNamespace() + "/recipes/" + id.getPath() + ".json", recipe.serializeRecipe());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** The criterion name for having an item: has_<item path>. */
    protected static String m_176602_(ItemLike item) { return "has_" + m_176632_(item); }

    /**
     * Holds only the item id here, not an inventory-changed trigger as in the game.
     */
    protected static CriterionTriggerInstance m_125977_(ItemLike item) {
        return new CriterionTriggerInstance(BuiltInRegistries.f_257033_.m_7981_(item.asItem()).toString());
    }

    protected static String m_176632_(ItemLike item) { return BuiltInRegistries.f_257033_.m_7981_(item.asItem()).getPath(); }
}
