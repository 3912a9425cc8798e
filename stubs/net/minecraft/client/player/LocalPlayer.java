// Stand-in for the game's LocalPlayer: the client's player. Closing a menu closes it on the server too.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.server.ServerLifecycleHooks;

public class LocalPlayer extends Player {
    public LocalPlayer(Inventory inventory) {
        super(inventory);
    }

    public void closeContainer() {
        ServerLifecycleHooks.getCurrentServer().getPlayer().closeContainer();
        f_36096_.removed(this);
        f_36096_ = inventoryMenu;
    }
}
