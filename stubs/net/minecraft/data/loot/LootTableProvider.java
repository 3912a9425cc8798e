// Stand-in for the game's LootTableProvider: writes the tables of its sub-providers to
// data/<ns>/loot_tables/<path>.json.
package net.minecraft.data.loot;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final List<SubProviderEntry> subProviders;

    public record SubProviderEntry(Supplier<? extends BlockLootSubProvider> provider) {
    }

    /**
     * requiredTables is ignored here; the game's provider fails when any of them is not generated.
     */
    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.subProviders = subProviders;
    }

    @Override
    public void run() {
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().generate((id, table) -> {
                try {
                    output.writeJson("data/" + id.getNamespace() + "/loot_tables/" + id.getPath() + ".json", table.toJson());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
