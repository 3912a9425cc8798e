// Stand-in for the game's AbstractContainerScreen: the screen of an open menu; closing it closes
// the menu on both sides.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Inventory playerInventory;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventory = playerInventory;
    }

    public T getMenu() { return menu; }

    @Override
    public void m_7379_() {
        if (f_96541_.f_91074_ != null) f_96541_.f_91074_.closeContainer();
        super.m_7379_();
    }
}
