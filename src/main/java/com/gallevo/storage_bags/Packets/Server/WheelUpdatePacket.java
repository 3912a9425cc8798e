/*
 * Refreshes the item list of an already open ScrollWheelScreen from the server; WheelTakePacket
 * sends it after a successful take. Unlike WheelSyncPacket, it carries no bag stack and never
 * opens a screen. If another screen or no screen is showing, the list is dropped.
 */
package com.gallevo.storage_bags.Packets.Server;

import com.gallevo.storage_bags.Client.Screen.ScrollWheelScreen;
import com.gallevo.storage_bags.Util.StackBufUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class WheelUpdatePacket {
    private final List<ItemStack> items;

    public WheelUpdatePacket(List<ItemStack> items) {
        // A null list becomes an empty one, so encode writes a size of 0 and the open wheel gets
        // an empty list.
        this.items = items == null ? List.of() : items;
    }

    public static void encode(WheelUpdatePacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.items.size());
        for (ItemStack stack : msg.items) {
            StackBufUtil.writeStack(buf, stack);
        }
    }

    public static WheelUpdatePacket decode(FriendlyByteBuf buf) {
        // Reads the entry count first, then each stack through StackBufUtil, mirroring encode.
        int size = buf.m_130242_();
        List<ItemStack> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(StackBufUtil.readStack(buf));
        }
        return new WheelUpdatePacket(items);
    }

    public static void handle(WheelUpdatePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            Screen currentScreen = minecraft.f_91080_;
            if (currentScreen instanceof ScrollWheelScreen wheel) {
                wheel.updateItems(msg.items);
            }
        });
        context.setPacketHandled(true);
    }
}
