/*
 * Exercises ServerStorageData directly on a server started in a temporary folder, with printed
 * output thrown away. Each bag is created through loadBagInfo, which ties its info list to data,
 * and kinds are then added with addItemKind. The info list holds one stack per kind whose count is
 * the stored amount plus one, so a count of 1 means empty and 65 means 64 stored. Several tests
 * set states by changing stacks in the list from getInfo, and the later calls see those changes.
 */
package com.gallevo.storage_bags.Server;

import static org.junit.jupiter.api.Assertions.*;

import com.gallevo.storage_bags.ModItem.ModItems;
import com.gallevo.storage_bags.Util.BagTagUtil;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.TagParser;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerStorageDataTest {
    @TempDir
    Path dir;
    ServerPlayer player;
    ServerStorageData data;

    @BeforeEach
    void start() {
        // Discards everything the game prints so the console stays quiet.
        Main.out = new PrintStream(OutputStream.nullOutputStream());
        Main.start(dir);
        player = ServerLifecycleHooks.getCurrentServer().getPlayer();
        data = ServerStorageData.get(player);
    }

    private ItemStack bag(Item item, Item... kinds) {
        ItemStack bag = new ItemStack(item);
        BagTagUtil.loadBagInfo(bag, data, player);
        for (Item kind : kinds) {
            // Fails at once if a kind the test relies on is refused.
            assertTrue(data.addItemKind(bag, new ItemStack(kind)));
        }
        return bag;
    }

    private ItemStack custom(Item... kinds) {
        return bag(ModItems.CUSTOM_STORAGE_BAG.get(), kinds);
    }

    @Test
    void storesUpToCapacityIntoTheFirstMatchingEntry() {
        ItemStack bag = custom(Items.f_42454_);
        ItemStack input = new ItemStack(Items.f_42454_, 100);
        // A bag at multiplier 0 has capacity 65 including its marker, so 64 of the 100 go in, 36
        // stay in the input and the bag is no longer fillable.
        assertEquals(64, data.storageItems(bag, input));
        assertEquals(36, input.getCount());
        assertEquals(65, data.getInfo(bag).get(0).getCount());
        assertFalse(BagTagUtil.canFill(bag));

        // A second entry for the same item is not used: storing goes only to the first matching
        // entry, which is full, so nothing moves and the second stays at 1.
        data.getInfo(bag).add(new ItemStack(Items.f_42454_, 1));
        assertEquals(0, data.storageItems(bag, input));
        assertEquals(1, data.getInfo(bag).get(1).getCount());
    }

    @Test
    void takingKeepsTheMarker() {
        ItemStack bag = custom(Items.f_42454_, Items.f_42391_);
        data.storageItems(bag, new ItemStack(Items.f_42454_, 10));
        // All 10 come out and the marker stays, so the next take returns an empty stack.
        assertEquals(10, data.takeItem(bag, new ItemStack(Items.f_42454_), 64).getCount());
        assertTrue(data.takeItem(bag, new ItemStack(Items.f_42454_), 64).isEmpty());

        ItemStack entry = data.getInfo(bag).get(0);
        entry.setCount(3);
        // With count 3 and 5 asked, only 2 come out, leaving the entry at its marker of 1.
        assertEquals(2, data.takeItemDirectly(bag, entry, 5).getCount());
        assertEquals(1, entry.getCount());

        ItemStack tool = data.getInfo(bag).get(1);
        tool.setCount(5);
        // The entry held in tool, set to 5, gives only one at a time even when 64 are asked, both
        // directly and by item.
        assertEquals(1, data.takeItemDirectly(bag, tool, 64).getCount());
        assertEquals(1, data.takeItem(bag, new ItemStack(Items.f_42391_), 64).getCount());
    }

    @Test
    void takeToMainHand() {
        ItemStack stone = new ItemStack(Items.f_42454_);
        // The custom bag has the kind but nothing stored, so the result is NO_ITEM.
        assertEquals(ServerStorageData.TakeResult.NO_ITEM, data.takeToMainHand(player, custom(Items.f_42454_), stone, 64));

        ItemStack bag = bag(ModItems.MINING_ORE_STORAGE_BAG.get());
        // A mining bag already has kinds after loadBagInfo; count 10 means 9 stored.
        ItemStack kind = data.getInfo(bag).get(0);
        kind.setCount(10);
        Inventory inv = player.getInventory();
        // Full stacks in all 36 main slots leave no room anywhere.
        for (int i = 0; i < 36; i++) {
            inv.setItem(i, new ItemStack(Items.f_41826_, 64));
        }
        assertEquals(ServerStorageData.TakeResult.INVENTORY_FULL, data.takeToMainHand(player, bag, kind.copy(), 64));
        // A refused take leaves the entry unchanged.
        assertEquals(10, kind.getCount());

        inv.setItem(35, ItemStack.EMPTY);
        // With slot 35 free the held stack moves there and the 9 taken items land in the main
        // hand.
        assertEquals(ServerStorageData.TakeResult.SUCCESS, data.takeToMainHand(player, bag, kind.copy(), 64));
        assertEquals(Items.f_41826_, inv.getItem(35).getItem());
        assertEquals(kind.getItem(), inv.getSelected().getItem());
        assertEquals(9, inv.getSelected().getCount());

        ItemStack custom = custom(Items.f_42454_);
        data.storageItems(custom, new ItemStack(Items.f_42454_, 10));
        inv.setItem(35, new ItemStack(Items.f_41826_, 64));
        // With slot 35 and the slot at inv.f_35977_ both full, the take still succeeds: the held
        // 64 go into the custom bag as a new kind with count 65, the 10 stored come to the hand
        // and the first kind falls to its marker.
        inv.setItem(inv.f_35977_, new ItemStack(Items.f_41826_, 64));
        assertEquals(ServerStorageData.TakeResult.SUCCESS, data.takeToMainHand(player, custom, stone, 64));
        assertEquals("[1 minecraft:f_42454_, 65 minecraft:f_41826_]", data.getInfo(custom).toString());
        assertEquals(10, inv.getSelected().getCount());
    }

    @Test
    void customKindsAreLimitedByMultiplierAndBlacklist() {
        ItemStack bag = custom();
        // At multiplier 0 a custom bag holds 27 kinds, so the next one is refused.
        for (int id = 1; id <= 27; id++) {
            assertTrue(data.addItemKind(bag, new ItemStack(BuiltInRegistries.ITEM.byId(id))));
        }
        assertFalse(data.addItemKind(bag, new ItemStack(Items.f_42454_)));
        BagTagUtil.setMultiplier(bag, 2);
        // After raising the multiplier to 2, a kind already present is still refused.
        assertFalse(data.addItemKind(bag, new ItemStack(BuiltInRegistries.ITEM.byId(1))));
        for (int id = 28; id <= 54; id++) {
            // Multiplier 2 allows 54 kinds in all: 27 more, then the next is refused.
            assertTrue(data.addItemKind(bag, new ItemStack(BuiltInRegistries.ITEM.byId(id))));
        }
        assertFalse(data.addItemKind(bag, new ItemStack(Items.f_42454_)));

        // A custom bag refuses a bag as a kind, and a mining bag refuses this kind even with an
        // unlimited multiplier.
        assertFalse(data.addItemKind(custom(), new ItemStack(ModItems.MINING_ORE_STORAGE_BAG.get())));
        ItemStack mining = bag(ModItems.MINING_ORE_STORAGE_BAG.get());
        BagTagUtil.setMultiplier(mining, -1);
        assertFalse(data.addItemKind(mining, new ItemStack(Items.f_42677_)));
    }

    @Test
    void fillGrowsCountableKindsUntilEveryOneIsFull() {
        ItemStack bag = custom();
        BagTagUtil.setMultiplier(bag, 8);
        for (Item item : new Item[] {Items.f_42454_, Items.f_41826_, Items.f_41835_, Items.f_42391_}) {
            data.addItemKind(bag, new ItemStack(item));
        }
        List<ItemStack> list = data.getInfo(bag);
        // A fill adds min(capacity, 1728) × multiplier / 32 to each countable kind: min(16385,
        // 1728) × 8 / 32 = 432, so 1 becomes 433; the last two kinds stay at 1.
        assertTrue(data.fillByMultiplier(bag, 8));
        assertEquals(List.of(433, 433, 1, 1), list.stream().map(ItemStack::getCount).toList());

        list.get(0).setCount(16000);
        // 16000 + 432 is capped at capacity 16385, while 433 + 432 gives 865.
        assertTrue(data.fillByMultiplier(bag, 8));
        assertEquals(16385, list.get(0).getCount());
        assertEquals(865, list.get(1).getCount());
        // A fill with -1 tops every countable kind up to capacity; once all are full another
        // returns false.
        assertTrue(data.fillByMultiplier(bag, -1));
        assertEquals(16385, list.get(1).getCount());
        assertFalse(data.fillByMultiplier(bag, -1));
    }

    @Test
    void migratesTheOldFormat() {
        ItemStack bag = new ItemStack(ModItems.CUSTOM_STORAGE_BAG.get());
        // The old layout maps item ids to amounts; an unknown id, a zero and a negative amount are
        // dropped.
        bag.setTag(TagParser.parseTag("{StorageKind:1b,StorageData:{\"minecraft:f_42454_\":10,"
                + "\"minecraft:unknown\":5,\"minecraft:f_41826_\":0,\"minecraft:f_41827_\":-2}}"));
        BagTagUtil.loadBagInfo(bag, data, player);
        List<ItemStack> list = data.getInfo(bag);
        assertEquals(1, list.size());
        assertEquals(Items.f_42454_, list.get(0).getItem());
        // The amount 10 becomes count 11 once the marker is added.
        assertEquals(11, list.get(0).getCount());
        assertFalse(bag.getTag().contains("StorageKind") || bag.getTag().contains("StorageData"));
    }

    @Test
    void savesAndReloadsItemsToolsAndFoods() {
        ItemStack bag = custom(Items.f_42454_);
        data.storageItems(bag, new ItemStack(Items.f_42454_, 10));
        // Both flags are set before tools and foods are added, and in each pair one add does not
        // end up in its list.
        BagTagUtil.setFlag(bag, BagTagUtil.TOOL_PACKET, true);
        BagTagUtil.setFlag(bag, BagTagUtil.FEED, true);
        data.addTool(bag, new ItemStack(Items.f_42391_));
        data.addTool(bag, new ItemStack(Items.f_42454_));
        data.addFood(bag, new ItemStack(Items.f_42619_));
        data.addFood(bag, new ItemStack(Items.f_42454_));
        // The bag must sit in the player's inventory before saveAll so the restarted world hands
        // it back.
        player.getInventory().setItem(0, bag);
        ServerLifecycleHooks.getCurrentServer().saveAll();

        // Starting again on the same folder gives a new server, so player and data are fetched
        // anew.
        Main.start(dir);
        player = ServerLifecycleHooks.getCurrentServer().getPlayer();
        data = ServerStorageData.get(player);
        bag = player.getInventory().getItem(0);
        // loadInfo reads the bag's saved file before getInfo, getTool and getFood are checked.
        data.loadInfo(player, bag);
        assertEquals("[11 minecraft:f_42454_]", data.getInfo(bag).toString());
        assertEquals("[1 minecraft:f_42391_]", data.getTool(bag).toString());
        assertEquals("[1 minecraft:f_42619_]", data.getFood(bag).toString());
    }
}
