// Stand-in for the game's SimpleMenuProvider: a menu constructor with a title.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public record SimpleMenuProvider(Constructor constructor, Component title) implements MenuProvider {
    @FunctionalInterface
    public interface Constructor {
        AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
    }

    @Override
    public Component getDisplayName() { return title; }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return constructor.createMenu(containerId, inventory, player);
    }
}
