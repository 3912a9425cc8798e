/*
 * Registers the one menu type of the mod. Its factory goes through the StorageBagMenu constructor
 * that takes a FriendlyByteBuf, which is how the client builds its copy from the bag stack the
 * server writes when opening the screen.
 */
package com.gallevo.storage_bags.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 菜单类型注册：客户端菜单由服务端写入的袋子快照创建。
 */
public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "storage_bags");

    /**
     * StorageBagMenu::new resolves to the (int, Inventory, FriendlyByteBuf) constructor here. The
     * server builds its menu directly in StorageBag instead.
     */
    public static final RegistryObject<MenuType<StorageBagMenu>> STORAGE_BAG_MENU =
            MENUS.register("storage_bag", () -> IForgeMenuType.create(StorageBagMenu::new));
}
