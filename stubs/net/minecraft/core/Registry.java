// Stand-in for the game's registries: entries under keys, with numeric ids in registration order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final String name;
    private final List<T> byId = new ArrayList<>();
    private final Map<T, Integer> ids = new HashMap<>();
    private final Map<ResourceLocation, T> byKey = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();
    private final ResourceLocation defaultKey;

    /** defaultKey names the entry that unknown keys and ids resolve to; null for none. */
    public Registry(String name, ResourceLocation defaultKey) {
        this.name = name;
        this.defaultKey = defaultKey;
    }

    public <V extends T> V register(ResourceLocation key, V value) {
        if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate " + name + " key " + key);
        ids.put(value, byId.size());
        byId.add(value);
        byKey.put(key, value);
        keys.put(value, key);
        return value;
    }

    /** The numeric id, -1 for an unregistered value. */
    public int m_7447_(T value) { return ids.getOrDefault(value, -1); }

    /**
     * An unregistered value gives null here, even in a registry with a default key; the game's
     * defaulted registries return the default key instead, and the default's id rather than -1.
     */
    public ResourceLocation m_7981_(T value) { return keys.get(value); }

    public ResourceLocation getKey(T value) { return m_7981_(value); }

    public T get(ResourceLocation key) {
        T value = byKey.get(key);
        return value != null || defaultKey == null ? value : byKey.get(defaultKey);
    }

    public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : get(defaultKey); }

    public boolean containsKey(ResourceLocation key) { return byKey.containsKey(key); }

    public Set<ResourceLocation> keySet() { return byKey.keySet(); }

    public String getName() { return name; }
}
