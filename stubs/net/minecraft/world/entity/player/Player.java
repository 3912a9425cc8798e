// Stand-in for the game's Player: inventory, hands, abilities and the open menu (its inventory
// menu when no other is open).
package net.minecraft.world.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

public abstract class Player {
    private final Inventory inventory;
    private final Abilities abilities = new Abilities();
    public final InventoryMenu inventoryMenu = new InventoryMenu();
    public AbstractContainerMenu f_36096_ = inventoryMenu;

    protected Player(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory m_150109_() { return inventory; }

    public Inventory getInventory() { return m_150109_(); }

    public Abilities m_150110_() { return abilities; }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.m_8020_(Inventory.SLOT_OFFHAND);
    }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.SLOT_OFFHAND, stack);
    }

    /**
     * Always null here; the game returns the server of the player's level, which is null only on
     * the client.
     */
    public MinecraftServer getServer() { return null; }
}
