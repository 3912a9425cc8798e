// Stand-in for the game's MultiPlayerGameMode: sends a click on a menu's own button to the server menu.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MultiPlayerGameMode {
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        ServerPlayer player = ServerLifecycleHooks.getCurrentServer().getPlayer();
        if (player.f_36096_.containerId == containerId) {
            player.f_36096_.clickMenuButton(player, buttonId);
        }
    }
}
