/*
 * Asks the server to sort the sender's open StorageBagMenu, with no payload; the comparator orders
 * stacks by a registry integer and breaks ties by each stack's CompoundTag text.
 */
package com.gallevo.storage_bags.Packets.Client;

import com.gallevo.storage_bags.menu.StorageBagMenu;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class IdSortPacket {
    public static void encode(IdSortPacket msg, FriendlyByteBuf buf) {}
    /**
     * Since encode writes nothing, decode reads nothing and returns a fresh instance.
     */
    public static IdSortPacket decode(FriendlyByteBuf buf) { return new IdSortPacket(); }
    public static void handle(IdSortPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            if (player.f_36096_ instanceof StorageBagMenu menu) {
                menu.sort(player, (stackA, stackB) -> {
                    int idA = BuiltInRegistries.f_257033_.m_7447_(stackA.m_41720_());
                    int idB = BuiltInRegistries.f_257033_.m_7447_(stackB.m_41720_());
                    if (idA == idB) {
                        CompoundTag tagA = stackA.m_41783_();
                        CompoundTag tagB = stackB.m_41783_();
                        if (tagA != null && tagB != null) return tagA.toString().compareTo(tagB.toString());
                        // Here exactly one tag is null, since both non-null returned above; null
                        // sorts first, so tagA null gives -1.
                        if (tagA != tagB) return tagA == null ? -1 : 1;
                    }
                    // Equal ids with both tags null reach here and give 0.
                    return Integer.compare(idA, idB);
                });
            }
        });
        // This runs right away, not waiting for the queued sort.
        context.setPacketHandled(true);
    }
}
