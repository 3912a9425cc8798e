/*
 * Carries a client request to move up to a given amount of one item kind out of a storage bag into
 * the player's main hand, and carries it out on the server. The handler runs its work through
 * enqueueWork and swaps the sent bag for the bag with the same id in the player's own inventory.
 * It then loads that bag's info into ServerStorageData and calls takeToMainHand. On SUCCESS it
 * updates the inventory and open menu, then replies with a WheelUpdatePacket built from the same
 * data.
 */
package com.gallevo.storage_bags.Packets.Client;

import com.gallevo.storage_bags.Packets.ModNetwork;
import com.gallevo.storage_bags.Packets.Server.WheelUpdatePacket;
import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.Util.BagTagUtil;
import com.gallevo.storage_bags.Util.StackBufUtil;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class WheelTakePacket {
    private final ItemStack bagStack;
    private final ItemStack itemKind;
    private final int amount;

    public WheelTakePacket(ItemStack bagStack, ItemStack itemKind, int amount) {
        // Null stacks become ItemStack.f_41583_, so encode and the handler never see null.
        this.bagStack = bagStack == null ? ItemStack.f_41583_ : bagStack;
        this.itemKind = itemKind == null ? ItemStack.f_41583_ : itemKind;
        this.amount = amount;
    }

    public static void encode(WheelTakePacket msg, FriendlyByteBuf buf) {
        StackBufUtil.writeStack(buf, msg.bagStack);
        StackBufUtil.writeStack(buf, msg.itemKind);
        // Negative amounts are written as 0, which the handler turns into its default of 64. For
        // example, -5 goes out as 0 and is taken as 64.
        buf.m_130130_(Math.max(0, msg.amount));
    }

    /**
     * Reads the two stacks and then the amount in the same order encode wrote them, so changing
     * one side alone breaks the stream.
     */
    public static WheelTakePacket decode(FriendlyByteBuf buf) {
        return new WheelTakePacket(
                StackBufUtil.readStack(buf),
                StackBufUtil.readStack(buf),
                buf.m_130242_()
        );
    }

    public static void handle(WheelTakePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // The request is dropped when there is no sender, when either stack passes m_41619_,
            // or when the sent stack fails isStorageBag.
            if (player == null || msg.bagStack.m_41619_() || msg.itemKind.m_41619_()
                    || !BagTagUtil.isStorageBag(msg.bagStack)) return;

            // Caps the request at 1000000, and 0 or less falls back to 64. So 2000000 becomes
            // 1000000, and 0 becomes 64.
            int amount = Math.min(msg.amount, 1000000);
            if (amount <= 0) amount = 64;

            // From here on the bag stack found in the player's inventory is used, not the decoded
            // copy, so changes land on the stack the player holds.
            ItemStack bagStack = findBag(player, msg.bagStack);
            if (bagStack.m_41619_()) return;
            ServerStorageData data = ServerStorageData.get(player);
            // Loads this bag's info into the shared data before takeToMainHand and getInfo read
            // it.
            data.loadInfo(player, bagStack);
            ServerStorageData.TakeResult result = data.takeToMainHand(player, bagStack, msg.itemKind, amount);

            // Only INVENTORY_FULL tells the player anything, with a red chat message. Any other
            // result that is not SUCCESS ends silently.
            if (result == ServerStorageData.TakeResult.INVENTORY_FULL) {
                player.m_213846_(Component.m_237113_("储物袋已满").m_130940_(ChatFormatting.RED));
                return;
            }
            if (result != ServerStorageData.TakeResult.SUCCESS) return;

            // After a SUCCESS, the inventory and the open menu (f_36096_) are both updated before
            // the reply is sent.
            player.m_150109_().m_6596_();
            player.f_36096_.m_38946_();

            // Replies over the sender's own connection with the bag's refreshed info, which an
            // open wheel screen uses to replace its item list.
            ModNetwork.CHANNEL.sendTo(new WheelUpdatePacket(data.getInfo(bagStack)),
                    player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
        });
        context.setPacketHandled(true);
    }

    // Find the bag in the player's own inventory with the same id as the stack sent by the client.
    private static ItemStack findBag(ServerPlayer player, ItemStack sentBag) {
        // An empty sent stack is returned as is. A stack with no id cannot be matched, so it
        // yields ItemStack.f_41583_.
        if (sentBag.m_41619_()) return sentBag;
        UUID id = BagTagUtil.getId(sentBag);
        if (id == null) return ItemStack.f_41583_;

        Inventory inventory = player.m_150109_();
        // Scans the slots in index order and returns the first storage bag whose id matches. The
        // inventory's own stack is returned, not a copy.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (BagTagUtil.isStorageBag(stack) && id.equals(BagTagUtil.getId(stack))) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }
}
