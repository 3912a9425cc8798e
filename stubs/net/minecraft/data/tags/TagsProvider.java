// Stand-in for the game's TagsProvider: writes each tag built in addTags to
// data/<ns>/tags/<folder>/<path>.json, members as ids and nested tags as "#ns:path".
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final Registry<T> registry;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, List<String>> tags = new LinkedHashMap<>();

    /** The finished tags of another provider. */
    public interface TagLookup<T> {
        static <T> TagLookup<T> empty() { return new TagLookup<>() {}; }
    }

    protected TagsProvider(PackOutput output, Registry<T> registry, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.registry = registry;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(registry, tags.computeIfAbsent(tag, k -> new ArrayList<>()));
    }

    @Override
    public void run() throws IOException {
        m_6577_(lookupProvider.join());
        for (Map.Entry<TagKey<T>, List<String>> e : tags.entrySet()) {
            ResourceLocation id = e.getKey().location();
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            JsonArray values = new JsonArray();
            e.getValue().forEach(values::add);
            json.add("values", values);
            output.writeJson("data/" + id.getNamespace() + "/tags/" + e.getKey().folder() + "/" + id.getPath() + ".json", json);
        }
    }

    public static class TagAppender<T> {
        private final Registry<T> registry;
        private final List<String> values;

        TagAppender(Registry<T> registry, List<String> values) {
            this.registry = registry;
            this.values = values;
        }

        public TagAppender<T> m_255245_(T value) {
            ResourceLocation key = registry.m_7981_(value);
            if (key == null) throw new IllegalArgumentException("Unregistered tag member " + value);
            values.add(key.toString());
            return this;
        }

        /**
         * The nested tag is not checked here; the game's provider fails when a referenced tag is
         * neither built by it nor known to exist.
         */
        public TagAppender<T> m_206428_(TagKey<T> tag) {
            values.add("#" + tag.location());
            return this;
        }
    }
}
