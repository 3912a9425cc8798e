/*
 * Declares the mod's three client key bindings under one shared category. It registers them on the
 * mod event bus, so they are listed among the controls and can be read by the key-input handler.
 */
package com.gallevo.storage_bags.Client.KeyBindings;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "storage_bags", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModKeyMappings {

    private static final String CATEGORY = "key.categories.storage_bags";

    /**
     * R is only the default, since players can rebind it. Code should read getKey() at the time of
     * the press rather than assume this constant.
     */
    public static final KeyMapping OPEN_MENU_KEY = new KeyMapping(
            "key.storage_bags.open_menu",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            CATEGORY
    );

    /**
     * GLFW_KEY_UNKNOWN leaves the action unbound until the player assigns one.
     */
    public static final KeyMapping QUICK_SORT_KEY = new KeyMapping(
            "key.storage_bags.quick_sort",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_UNKNOWN, // 未割り当て
            CATEGORY
    );

    /**
     * Starts unbound, like the sort key. Even once bound, its press is acted on only when a custom
     * bag is found on the player.
     */
    public static final KeyMapping QUICK_STORE_KEY = new KeyMapping(
            "key.storage_bags.quick_store",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_UNKNOWN, // 未割り当て
            CATEGORY
    );

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // A mapping must be registered here to show up among the controls.
        event.register(OPEN_MENU_KEY);
        event.register(QUICK_SORT_KEY);
        event.register(QUICK_STORE_KEY);
    }
}
