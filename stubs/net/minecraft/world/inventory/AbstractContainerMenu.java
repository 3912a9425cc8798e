// Stand-in for the game's AbstractContainerMenu: a menu of one side, its type and window id.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    /** Sends changed slots to the client; the host's client shares the inventory, so nothing is sent. */
    public void m_38946_() {
    }

    /** A click on one of the screen's own buttons, sent from the client; true when it did something. */
    public boolean clickMenuButton(Player player, int id) { return false; }

    public void removed(Player player) {
    }
}
