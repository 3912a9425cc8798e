/*
 * Checks what the launcher's start prints: the mod class, the menu type with its screen, three key
 * mappings, the network channel with its message count and the opened world. It also counts the
 * registered items by class, and shows that data generation writes recipes and item tags into a
 * folder, including blacklist tags and fill-plugin recipes chained by tier, while the running
 * world refuses a bag as a custom bag's kind, as those tags say.
 */
package com.gallevo.storage_bags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallevo.storage_bags.ModItem.ModItems;
import com.gallevo.storage_bags.Plugin.ExpandPlugin;
import com.gallevo.storage_bags.Plugin.FillPlugin;
import com.gallevo.storage_bags.Plugin.Plugin;
import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.StorageBag.StorageBag;
import com.gallevo.storage_bags.Util.BagTagUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartAndDataJobsTest extends JobTest {

    @Test
    void startRegistersTheModAndOpensTheWorld() {
        String out = start();
        assertTrue(out.contains("mod: com.gallevo.storage_bags.StorageBags"), out);
        // The else-if chain checks ExpandPlugin and FillPlugin before Plugin, so any plugin of
        // those classes counts only once and kind counts the rest.
        int bags = 0, expand = 0, fill = 0, kind = 0;
        for (RegistryObject<Item> entry : ModItems.ITEMS.getEntries()) {
            Item item = entry.get();
            if (item instanceof StorageBag) bags++;
            else if (item instanceof ExpandPlugin) expand++;
            else if (item instanceof FillPlugin) fill++;
            else if (item instanceof Plugin) kind++;
        }
        // Expected counts are 9 bags, 5 expand, 5 fill and 6 kind plugins.
        assertEquals("9 5 5 6", bags + " " + expand + " " + fill + " " + kind);
        assertTrue(out.contains("menu type: storage_bags:storage_bag with a screen"), out);
        // Opening the menu defaults to R, while quick sort and quick store start unbound.
        assertTrue(out.contains("key.storage_bags.open_menu = R\nkey mapping: key.storage_bags.quick_sort = NONE\n"
                + "key mapping: key.storage_bags.quick_store = NONE"), out);
        // The channel must register 14 messages.
        assertTrue(out.contains("channel: storage_bags:main with 14 messages"), out);
        // The world path is printed in absolute, normalized form.
        assertTrue(out.contains("world: " + world.toAbsolutePath().normalize() + ", one player"), out);
        assertTrue(run("give storage_bags:custom_storage_bag", "inv").contains("slot 0: storage_bags:custom_storage_bag 1"));
    }

    @Test
    void dataModeWritesRecipesAndTagsThatApplyAtRunTime(@TempDir Path out) throws IOException {
        // Generated files go under the given temporary folder, not the world folder.
        Main.runData(out);
        Path data = out.resolve("data/storage_bags");
        try (Stream<Path> recipes = Files.list(data.resolve("recipes")); Stream<Path> tags = Files.list(data.resolve("tags/items"))) {
            // 9 bags and the 20 plugin recipes the provider writes
            assertEquals(29, recipes.count());
            assertEquals(5, tags.count());
        }
        // The fill blacklist includes every plugin through the plugin tag, and the custom
        // blacklist every bag through the storage bag tag.
        assertTrue(Files.readString(data.resolve("tags/items/fill_blacklist.json")).contains("\"#storage_bags:plugin\""));
        assertTrue(Files.readString(data.resolve("tags/items/custom_blacklist.json")).contains("\"#storage_bags:storage_bag\""));
        // No loot tables are generated.
        assertFalse(Files.exists(data.resolve("loot_tables")));
        // each fill plugin is made from the fill plugin one tier below
        assertTrue(Files.readString(data.resolve("recipes/diamond_fill_plugin01.json")).contains("\"storage_bags:gorden_fill_plugin\""));
        assertTrue(Files.readString(data.resolve("recipes/infinite_fill_plugin01.json")).contains("\"storage_bags:netherite_fill_plugin\""));

        // at run time: a custom bag refuses another bag as a kind
        ItemStack custom = new ItemStack(ModItems.CUSTOM_STORAGE_BAG.get());
        // The server here is the one startWorld opened before this test, not one made by runData.
        ServerStorageData storage = ServerStorageData.get(ServerLifecycleHooks.getCurrentServer());
        BagTagUtil.loadBagInfo(custom, storage, ServerLifecycleHooks.getCurrentServer().getPlayer());
        assertFalse(storage.addItemKind(custom, new ItemStack(ModItems.PLANT_STORAGE_BAG.get())));
    }
}
