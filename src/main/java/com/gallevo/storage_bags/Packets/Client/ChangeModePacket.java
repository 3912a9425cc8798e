/*
 * A payload-free client request that flips the take-all flag on the bag behind the player's open
 * StorageBagMenu. It then answers with a ModeSyncPacket carrying the mode recomputed from the bag,
 * so the screen label follows the bag's stored flag rather than a guess on the client.
 */
package com.gallevo.storage_bags.Packets.Client;

import com.gallevo.storage_bags.Packets.ModNetwork;
import com.gallevo.storage_bags.Packets.Server.ModeSyncPacket;
import com.gallevo.storage_bags.Util.BagTagUtil;
import com.gallevo.storage_bags.menu.StorageBagMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * C->S：切换当前打开的袋子的取出模式（TakeAll 标记），服务端以 ModeSyncPacket 回复新模式。
 */
public class ChangeModePacket {
    /**
     * There are no fields, so nothing is written and decode just builds a new instance.
     */
    public static void encode(ChangeModePacket msg, FriendlyByteBuf buf) {}

    public static ChangeModePacket decode(FriendlyByteBuf buf) {
        return new ChangeModePacket();
    }

    public static void handle(ChangeModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // enqueueWork defers the change to the server's main thread, where the menu and the
        // inventory can be touched. setPacketHandled below marks the packet as consumed right
        // away.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            if (player.f_36096_ instanceof StorageBagMenu menu) {
                ItemStack bag = menu.getBagStack();
                // The flag is written into the bag stack's own tag, so the mode survives closing
                // and reopening the bag.
                BagTagUtil.setFlag(bag, BagTagUtil.TAKE_ALL, !BagTagUtil.getTakeAllFlag(bag));
                player.m_150109_().m_6596_();
                // modeOf reads the flag back from the stack, so the reply reports what was
                // actually stored.
                ModNetwork.CHANNEL.sendTo(new ModeSyncPacket(StorageBagMenu.modeOf(bag)),
                        player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
            }
        });
        context.setPacketHandled(true);
    }
}
