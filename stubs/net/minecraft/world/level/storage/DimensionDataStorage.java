// Stand-in for the game's DimensionDataStorage: saved data by name, loaded from and saved to
// data/<name>.dat (compressed NBT, the data under "data").
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Path dataDir;
    private final Map<String, SavedData> cache = new LinkedHashMap<>();

    public DimensionDataStorage(Path dataDir) {
        this.dataDir = dataDir;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            File file = dataDir.resolve(n + ".dat").toFile();
            if (!file.exists()) return create.get();
            try {
                // A read failure throws here; the game logs it and uses create instead.
                return load.apply(NbtIo.readCompressed(file).getCompound("data"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return computeIfAbsent(load, create, name);
    }

    public void save() {
        cache.forEach((name, data) -> {
            if (!data.isDirty()) return;
            CompoundTag root = new CompoundTag();
            root.put("data", data.save(new CompoundTag()));
            try {
                Files.createDirectories(dataDir);
                // Write errors throw here; the game logs them and still clears the dirty flag.
                NbtIo.writeCompressed(root, dataDir.resolve(name + ".dat").toFile());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.setDirty(false);
        });
    }
}
