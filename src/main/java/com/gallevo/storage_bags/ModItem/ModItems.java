/*
 * Registers every item of the mod through one deferred register: storage bags keyed by Kinds,
 * expand and fill plugins keyed by a tool Tier, and plain plugins keyed by a BagTagUtil string.
 * Each helper hands ITEMS a supplier, so the item objects are built only when the mod bus fires
 * the registry event. The RegistryObject fields are handles that resolve after that event.
 */
package com.gallevo.storage_bags.ModItem;

import com.gallevo.storage_bags.Plugin.ExpandPlugin;
import com.gallevo.storage_bags.Plugin.FillPlugin;
import com.gallevo.storage_bags.Plugin.Plugin;
import com.gallevo.storage_bags.StorageBag.Kinds;
import com.gallevo.storage_bags.StorageBag.StorageBag;
import com.gallevo.storage_bags.Util.BagTagUtil;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 物品注册：九种存储袋、五级扩充插件、五级填充插件与六种功能插件。
 */
public class ModItems {
    /**
     * Must stay declared above the item fields, because static initialisers run top to bottom and
     * each field calls ITEMS.register during class initialisation.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "storage_bags");

    /**
     * The Kinds value fixes which item kinds the bag starts with. In the tests, the mining-ore bag
     * starts with its kinds listed and the custom bag starts empty.
     */
    public static final RegistryObject<Item> CUTTING_TREE_STORAGE_BAG = bag("cutting_tree_storage_bag", Kinds.CUTTING_TREE);
    public static final RegistryObject<Item> MINING_ORE_STORAGE_BAG = bag("mining_ore_storage_bag", Kinds.MINING_ORE);
    public static final RegistryObject<Item> PLANT_STORAGE_BAG = bag("plant_storage_bag", Kinds.PLANT);
    public static final RegistryObject<Item> INDUSTRY_STORAGE_BAG = bag("industry_storage_bag", Kinds.INDUSTRY);
    public static final RegistryObject<Item> FISHING_STORAGE_BAG = bag("fishing_storage_bag", Kinds.FISHING);
    public static final RegistryObject<Item> BATTLE_STORAGE_BAG = bag("battle_storage_bag", Kinds.BATTLE);
    public static final RegistryObject<Item> BUILDING_STORAGE_BAG = bag("building_storage_bag", Kinds.BUILDING);
    public static final RegistryObject<Item> HUSBANDRY_STORAGE_BAG = bag("husbandry_storage_bag", Kinds.HUSBANDRY);
    public static final RegistryObject<Item> CUSTOM_STORAGE_BAG = bag("custom_storage_bag", Kinds.CUSTOM);

    /**
     * The first four tiers are the game's own Tiers, and the last comes from ModTiers.INFINITE.
     * The same five tiers are used for the fill plugins below.
     */
    public static final RegistryObject<Item> IRON_EXPAND_PLUGIN = expand("iron_expand_plugin", Tiers.IRON);
    public static final RegistryObject<Item> GORDEN_EXPAND_PLUGIN = expand("gorden_expand_plugin", Tiers.GOLD);
    public static final RegistryObject<Item> DIAMOND_EXPAND_PLUGIN = expand("diamond_expand_plugin", Tiers.DIAMOND);
    public static final RegistryObject<Item> NETHERITE_EXPAND_PLUGIN = expand("netherite_expand_plugin", Tiers.NETHERITE);
    public static final RegistryObject<Item> INFINITE_EXPAND_PLUGIN = expand("infinite_expand_plugin", ModTiers.INFINITE);

    public static final RegistryObject<Item> IRON_FILL_PLUGIN = fill("iron_fill_plugin", Tiers.IRON);
    public static final RegistryObject<Item> GORDEN_FILL_PLUGIN = fill("gorden_fill_plugin", Tiers.GOLD);
    public static final RegistryObject<Item> DIAMOND_FILL_PLUGIN = fill("diamond_fill_plugin", Tiers.DIAMOND);
    public static final RegistryObject<Item> NETHERITE_FILL_PLUGIN = fill("netherite_fill_plugin", Tiers.NETHERITE);
    public static final RegistryObject<Item> INFINITE_FILL_PLUGIN = fill("infinite_fill_plugin", ModTiers.INFINITE);

    /**
     * Each plain plugin carries one of BagTagUtil's string constants.
     */
    public static final RegistryObject<Item> PICKUP_PLUGIN = plugin("pickup_plugin", BagTagUtil.PICKUP);
    public static final RegistryObject<Item> SUPPLIER_PLUGIN = plugin("supplier_plugin", BagTagUtil.SUPPLIER);
    public static final RegistryObject<Item> FEED_PLUGIN = plugin("feed_plugin", BagTagUtil.FEED);
    public static final RegistryObject<Item> TORCH_PLUGIN = plugin("torch_plugin", BagTagUtil.TORCH);
    public static final RegistryObject<Item> FAST_CRAFTING_TOOL_PLUGIN = plugin("fast_crafting_tool_plugin", BagTagUtil.FAST_CRAFTING_TOOL);
    public static final RegistryObject<Item> TOOL_PACKET_PLUGIN = plugin("tool_packet_plugin", BagTagUtil.TOOL_PACKET);

    // 存储袋不可堆叠
    private static RegistryObject<Item> bag(String name, Kinds kind) {
        return ITEMS.register(name, () -> new StorageBag(kind, new Item.Properties().stacksTo(1)));
    }

    private static RegistryObject<Item> expand(String name, Tier tier) {
        // Expand and fill plugins differ only in class. Both get default properties, so they stack
        // normally, unlike bags.
        return ITEMS.register(name, () -> new ExpandPlugin(tier, new Item.Properties()));
    }

    private static RegistryObject<Item> fill(String name, Tier tier) {
        return ITEMS.register(name, () -> new FillPlugin(tier, new Item.Properties()));
    }

    private static RegistryObject<Item> plugin(String name, String kind) {
        // Plugin takes its properties first and its kind string second, the reverse of the bag and
        // tier helpers.
        return ITEMS.register(name, () -> new Plugin(new Item.Properties(), kind));
    }
}
