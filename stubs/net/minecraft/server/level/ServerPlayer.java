// Stand-in for the game's ServerPlayer: the server's player, its connection, chat and menus.
package net.minecraft.server.level;

import net.minecraft.client.main.Main;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerGamePacketListenerImpl f_8906_;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, Inventory inventory) {
        super(inventory);
        this.server = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(new Connection(NetworkDirection.PLAY_TO_CLIENT), this);
    }

    @Override
    public MinecraftServer getServer() { return server; }

    /** A system chat message, printed as the client would show it. */
    public void m_213846_(Component message) {
        // Prints the message, where the game sends a chat packet to the client.
        Main.out.println("chat: " + message.getString() + (message.getStyle() == null ? "" : " (" + message.getStyle().name().toLowerCase() + ")"));
    }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    /**
     * Sends no close packet to the client, unlike the game.
     */
    public void closeContainer() {
        f_36096_.removed(this);
        f_36096_ = inventoryMenu;
    }
}
