// Stand-in for the game's ServerLevel: the overworld and its saved data.
package net.minecraft.server.level;

import java.nio.file.Path;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage;

    public ServerLevel(Path dataDir) {
        super(false);
        this.dataStorage = new DimensionDataStorage(dataDir);
    }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    public DimensionDataStorage getDataStorage() { return m_8895_(); }
}
