/*
 * Keeps every bag's StorageData keyed by UUID as world saved data under the name "storage_bags".
 * get either restores it through load or builds an empty instance. load and the overriding write
 * method mirror each other, using each UUID's string form as a key inside a "Storages" compound.
 * getOrCreate and remove call m_77762_ after touching the map.
 */
package com.gallevo.storage_bags.SavedData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.saveddata.SavedData;

public class StorageSavedData extends SavedData {
    private final Map<UUID, StorageData> storages = new HashMap<>();

    public StorageSavedData() {
    }

    public StorageSavedData(Map<UUID, StorageData> storages) {
        this.storages.putAll(storages);
    }

    public static StorageSavedData load(CompoundTag tag) {
        Map<UUID, StorageData> storages = new HashMap<>();
        CompoundTag map = tag.m_128469_("Storages");
        for (String key : map.m_128431_()) {
            // A key that is not a valid UUID string makes UUID.fromString throw, which aborts the
            // whole load.
            UUID uuid = UUID.fromString(key);
            storages.put(uuid, StorageData.fromNbt(map.m_128469_(key)));
        }
        return new StorageSavedData(storages);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag map = new CompoundTag();
        for (Map.Entry<UUID, StorageData> entry : storages.entrySet()) {
            map.m_128365_(entry.getKey().toString(), entry.getValue().toNbt());
        }
        tag.m_128365_("Storages", map);
        return tag;
    }

    public static StorageSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                StorageSavedData::load,
                StorageSavedData::new,
                "storage_bags"
        );
    }

    public StorageData getOrCreate(UUID id) {
        StorageData data = storages.computeIfAbsent(id, k -> new StorageData());
        this.m_77762_();
        return data;
    }

    public StorageData getOrCreate(UUID id, ItemStack bagStack) {
        // This is the same lookup as the one-argument overload, and m_77762_ runs even when the
        // entry already existed.
        StorageData data = storages.computeIfAbsent(id, k -> new StorageData());
        this.m_77762_();
        return data;
    }

    public void remove(UUID id) {
        storages.remove(id);
        this.m_77762_();
    }

    public boolean has(UUID id) {
        return storages.containsKey(id);
    }
}
