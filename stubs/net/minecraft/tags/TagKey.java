// Stand-in for the game's TagKey: a named tag whose members are read from
// data/<ns>/tags/<folder>/<path>.json on the class path, following nested "#ns:path" entries.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(String folder, ResourceLocation location) {
    // The class path does not change while the game runs, so each tag is read once.
    private static final Map<String, Set<String>> RESOLVED = new ConcurrentHashMap<>();

    public boolean contains(ResourceLocation key) {
        return key != null && RESOLVED.computeIfAbsent(folder + "/" + location, k -> members(location, new HashSet<>())).contains(key.toString());
    }

    private Set<String> members(ResourceLocation tag, Set<ResourceLocation> seen) {
        Set<String> out = new HashSet<>();
        if (!seen.add(tag)) return out;
        String file = "data/" + tag.getNamespace() + "/tags/" + folder + "/" + tag.getPath() + ".json";
        try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return out;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement value : json.getAsJsonArray("values")) {
                String id = value.getAsString();
                if (id.startsWith("#")) out.addAll(members(new ResourceLocation(id.substring(1)), seen));
                else out.add(new ResourceLocation(id).toString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }
}
