/*
 * Sends a mode string from the server to the client and applies it to the player's open menu. The
 * handler calls setMode only when a local player exists and its current menu is a StorageBagMenu;
 * in every other case the mode is dropped.
 */
package com.gallevo.storage_bags.Packets.Server;

import com.gallevo.storage_bags.menu.StorageBagMenu;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class ModeSyncPacket {
    private final String mode;

    public ModeSyncPacket(String mode) {
        this.mode = mode;
    }

    public static void encode(ModeSyncPacket msg, FriendlyByteBuf buf) {
        // The string written here must be read back by the matching reader in decode.
        buf.m_130070_(msg.mode);
    }

    public static ModeSyncPacket decode(FriendlyByteBuf buf) {
        return new ModeSyncPacket(buf.m_130277_());
    }

    public static void handle(ModeSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            if (Minecraft.m_91087_().f_91074_ != null) {
                AbstractContainerMenu currentMenu = Minecraft.m_91087_().f_91074_.f_36096_;
                // A menu of any other type ignores the mode, so a packet that arrives after the
                // bag screen closes has no effect.
                if (currentMenu instanceof StorageBagMenu menu) {
                    menu.setMode(msg.mode);
                }
            }
        });
        context.setPacketHandled(true);
    }

}
