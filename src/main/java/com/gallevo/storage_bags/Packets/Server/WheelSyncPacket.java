/*
 * Sends a bag stack and its item list from the server, then opens a ScrollWheelScreen showing them
 * on the client. The bag stack is written with the buffer's own stack writer, while the list
 * entries go through StackBufUtil. Encode and decode must pair the same methods in the same order.
 * Opening the screen replaces whatever screen is shown, and nothing happens without a local
 * player.
 */
package com.gallevo.storage_bags.Packets.Server;

import com.gallevo.storage_bags.Client.Screen.ScrollWheelScreen;
import com.gallevo.storage_bags.Util.StackBufUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class WheelSyncPacket {
    private final ItemStack bagStack;
    private final List<ItemStack> items;

    public WheelSyncPacket(ItemStack bagStack, List<ItemStack> items) {
        // Null arguments become an empty stack and an empty list, so encode never sees null and
        // writes a size of 0 for a missing list.
        this.bagStack = bagStack == null ? ItemStack.f_41583_ : bagStack;
        this.items = items == null ? List.of() : items;
    }

    public static void encode(WheelSyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130055_(msg.bagStack);
        buf.m_130130_(msg.items.size());
        for (ItemStack stack : msg.items) {
            StackBufUtil.writeStack(buf, stack);
        }
    }

    public static WheelSyncPacket decode(FriendlyByteBuf buf) {
        // Reads the bag with the buffer's reader that matches the writer used in encode, then the
        // list size, then each entry through StackBufUtil.
        ItemStack bagStack = buf.m_130267_();
        int size = buf.m_130242_();
        List<ItemStack> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(StackBufUtil.readStack(buf));
        }
        return new WheelSyncPacket(bagStack, items);
    }

    public static void handle(WheelSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91074_ == null) return;
            minecraft.m_91152_(new ScrollWheelScreen(msg.bagStack, msg.items));
        });
        context.setPacketHandled(true);
    }
}
