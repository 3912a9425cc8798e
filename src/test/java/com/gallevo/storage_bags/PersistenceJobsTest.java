/*
 * Plays a bag through quit and restart to show that its contents are saved in a file named by the
 * bag's id under the world's data folder and come back when the world starts again. It also shows
 * that a fill plugin used first after a restart works on the saved kinds, that a bag file which
 * can no longer be read is left byte for byte as it was, and that a bag carrying the older
 * StorageKind/StorageData tags is turned into kinds when opened.
 */
package com.gallevo.storage_bags;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallevo.storage_bags.Util.BagTagUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

class PersistenceJobsTest extends JobTest {

    @Test
    void bagAndItsContentsComeBackAfterQuitting() throws IOException {
        run("give storage_bags:mining_ore_storage_bag", "give minecraft:f_42413_ 40", "use", "click " + STORE_ALL, "key ESCAPE", "quit");
        // The bag has its id only because it was opened with use; that id names its storage file.
        String id = BagTagUtil.getId(inventory().m_8020_(0)).toString();
        assertTrue(Files.exists(world.resolve("data/storage_bags.dat")));
        assertTrue(Files.exists(world.resolve("data/storageInfo/" + id + ".dat")));

        start();
        assertTrue(run("inv").contains("slot 0: storage_bags:mining_ore_storage_bag 1"));
        run("use");
        // shownKinds drops one from each count, so 40 stored means an entry count of 41.
        assertEquals(List.of("minecraft:f_42413_=40"), shownKinds());
        // a fill plugin used first after the restart works on the saved kinds (f_42413_ is not fillable)
        start();
        run("give storage_bags:iron_fill_plugin", "swap", "select 1", "use", "swap", "use");
        assertTrue(shownKinds().contains("minecraft:f_42413_=40") && shownKinds().contains("minecraft:f_42451_=4"), shownKinds().toString());
        // a bag file that cannot be read is kept as it is, not saved over with an empty bag
        run("key ESCAPE", "quit");
        Path file = world.resolve("data/storageInfo/" + id + ".dat");
        // Keeps only the first 20 bytes so the file can no longer be parsed; storing more and
        // quitting must then leave it unchanged.
        byte[] cut = Arrays.copyOf(Files.readAllBytes(file), 20);
        Files.write(file, cut);
        start();
        run("give minecraft:f_42413_ 5", "use", "click " + STORE_ALL, "quit");
        assertArrayEquals(cut, Files.readAllBytes(file));
    }

    @Test
    void oldFormatBagBecomesKindsWhenOpened() {
        run("give storage_bags:custom_storage_bag 1 {StorageKind:{},StorageData:{\"minecraft:f_42454_\":10,\"minecraft:f_41835_\":3}}", "use");
        assertEquals(List.of("minecraft:f_41835_=3", "minecraft:f_42454_=10"), shownKinds());
        CompoundTag tag = inventory().m_8020_(0).m_41783_();
        // Opening the bag removes both old tags once their amounts have become kinds.
        assertFalse(tag.m_128441_("StorageKind") || tag.m_128441_("StorageData"));
    }
}
