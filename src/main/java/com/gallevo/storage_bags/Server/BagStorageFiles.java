/*
 * Resolves storage paths for bags: a storageInfo folder under data in the server's f_78182_
 * resource directory.
 */
package com.gallevo.storage_bags.Server;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class BagStorageFiles {
    public static Path getDir(MinecraftServer server) {
        return server.m_129843_(LevelResource.f_78182_).resolve("data").resolve("storageInfo");
    }
    public static Path getFile(MinecraftServer server, UUID id) {
        // The UUID's hyphenated string form gives each id its own file.
        return getDir(server).resolve(id.toString() + ".dat");
    }
}
