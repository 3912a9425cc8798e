/*
 * Sends a storage bag's contents from the server to the client as a list of stacks and hands them
 * to the open StorageBagMenu. Only each stack's item registry entry and count cross the wire, so
 * the client rebuilds plain stacks with no other stack data. The list is ignored unless the
 * player's current menu is a StorageBagMenu.
 */
package com.gallevo.storage_bags.Packets.Server;

import com.gallevo.storage_bags.menu.StorageBagMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class StorageSyncPacket {
    private final List<ItemStack> items;

    public StorageSyncPacket(List<ItemStack> items) {
        this.items = items;
    }

    public static void encode(StorageSyncPacket msg, FriendlyByteBuf buf) {
        // The size prefix comes first because decode needs it to know how many item and count
        // pairs follow.
        buf.m_130130_(msg.items.size());

        for(ItemStack item : msg.items) {
            buf.m_236818_(BuiltInRegistries.f_257033_, item.m_41720_());
            // The count goes as a full int, so a count larger than a normal stack, such as 5000,
            // reaches the client unchanged.
            buf.writeInt(item.m_41613_());
        }
    }

    public static StorageSyncPacket decode(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        List<ItemStack> items = new ArrayList<>();

        for(int i = 0; i < size; ++i) {
            // Reads the item and then the count, in the order encode wrote them.
            items.add(new ItemStack(buf.m_236816_(BuiltInRegistries.f_257033_), buf.readInt()));
        }

        return new StorageSyncPacket(items);
    }

    public static void handle(StorageSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            if (Minecraft.m_91087_().f_91074_ != null) {
                AbstractContainerMenu currentMenu = Minecraft.m_91087_().f_91074_.f_36096_;
                if (currentMenu instanceof StorageBagMenu menu) {
                    // The menu receives the freshly decoded list, so it holds no reference to the
                    // server's list.
                    menu.updateStorageFromServer(msg.items);
                }
            }
        });
        context.setPacketHandled(true);
    }
}
