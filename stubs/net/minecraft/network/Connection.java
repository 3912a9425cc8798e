// Stand-in for the game's Connection: names the side that receives what is sent over it.
package net.minecraft.network;

import net.minecraftforge.network.NetworkDirection;

public class Connection {
    private final NetworkDirection receiving;

    public Connection(NetworkDirection receiving) {
        this.receiving = receiving;
    }

    public NetworkDirection getDirection() { return receiving; }
}
