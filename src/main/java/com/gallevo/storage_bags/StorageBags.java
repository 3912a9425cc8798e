/*
 * Wires the mod up at construction. The block, item and menu deferred registers join the mod event
 * bus before any registry event fires. Network registration is queued for common setup. Binding
 * StorageBagMenu's type to StorageBagScreen is queued for client setup, where the menu type can
 * already be resolved with get().
 */
package com.gallevo.storage_bags;

import com.gallevo.storage_bags.Block.ModBlocks;
import com.gallevo.storage_bags.Client.Screen.StorageBagScreen;
import com.gallevo.storage_bags.ModItem.ModItems;
import com.gallevo.storage_bags.Packets.ModNetwork;
import com.gallevo.storage_bags.menu.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * 模组入口：在模组总线上注册物品、方块与菜单，公共初始化时注册网络通道，客户端初始化时绑定储物袋界面。
 */
@Mod(StorageBags.MOD_ID)
public class StorageBags {
    public static final String MOD_ID = "storage_bags";

    public StorageBags() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registration order here does not matter. Each register only subscribes to the bus, and
        // the entries are created later by the registry events.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        // enqueueWork runs the channel registration on the main thread after parallel setup,
        // rather than on a setup worker thread.
        modEventBus.addListener(FMLCommonSetupEvent.class, event -> event.enqueueWork(ModNetwork::register));
        // 仅客户端触发，专用服务端不会加载界面类
        modEventBus.addListener(FMLClientSetupEvent.class, event -> event.enqueueWork(
                () -> MenuScreens.register(ModMenuTypes.STORAGE_BAG_MENU.get(), StorageBagScreen::new)));
    }
}
