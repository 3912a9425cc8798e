// Stand-in for the game's integrated server: a world folder with the overworld's saved data and
// one player, whose inventory is saved with the world (playerdata/player.dat).
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldDir;
    private final ServerLevel overworld;
    private final ServerPlayer player;

    /** Opens the world, reading the player's inventory back when the world has one. */
    public MinecraftServer(Path worldDir, Inventory inventory) {
        this.worldDir = worldDir;
        this.overworld = new ServerLevel(worldDir.resolve("data"));
        this.player = new ServerPlayer(this, inventory);
        File file = playerFile();
        if (file.exists()) {
            try {
                CompoundTag tag = NbtIo.readCompressed(file);
                inventory.load(tag.getList("Inventory", Tag.TAG_COMPOUND));
                inventory.f_35977_ = tag.getInt("SelectedItemSlot");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.path()).normalize(); }

    public Path getWorldPath(LevelResource resource) { return m_129843_(resource); }

    public ServerLevel overworld() { return overworld; }

    public ServerPlayer getPlayer() { return player; }

    /**
     * Writes only the overworld's saved data and this one player's inventory and selected slot; a
     * game save also writes chunks and level.dat.
     */
    public void saveAll() {
        overworld.getDataStorage().save();
        CompoundTag tag = new CompoundTag();
        tag.put("Inventory", player.getInventory().save());
        tag.putInt("SelectedItemSlot", player.getInventory().f_35977_);
        try {
            Files.createDirectories(playerFile().toPath().getParent());
            NbtIo.writeCompressed(tag, playerFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Uses one fixed file; the game keeps one player file per player, named by UUID.
     */
    private File playerFile() { return worldDir.resolve("playerdata").resolve("player.dat").toFile(); }
}
