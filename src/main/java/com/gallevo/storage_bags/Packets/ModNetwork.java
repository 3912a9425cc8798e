/*
 * Creates the mod's single SimpleChannel and registers every client and server message type on it.
 * register must run before any packet handler calls CHANNEL.sendTo, since CHANNEL stays null until
 * then. The version supplier and both acceptance checks use the same constant, so a peer is
 * accepted only when it reports exactly "1".
 */
package com.gallevo.storage_bags.Packets;

import com.gallevo.storage_bags.Packets.Client.ChangeModePacket;
import com.gallevo.storage_bags.Packets.Client.CountSortPacket;
import com.gallevo.storage_bags.Packets.Client.IdSortPacket;
import com.gallevo.storage_bags.Packets.Client.QuickStorePacket;
import com.gallevo.storage_bags.Packets.Client.RequestWheelPacket;
import com.gallevo.storage_bags.Packets.Client.StoreAllPacket;
import com.gallevo.storage_bags.Packets.Client.StoreMainHandPacket;
import com.gallevo.storage_bags.Packets.Client.StoreOnePacket;
import com.gallevo.storage_bags.Packets.Client.TakePacket;
import com.gallevo.storage_bags.Packets.Client.WheelTakePacket;
import com.gallevo.storage_bags.Packets.Server.ModeSyncPacket;
import com.gallevo.storage_bags.Packets.Server.StorageSyncPacket;
import com.gallevo.storage_bags.Packets.Server.WheelSyncPacket;
import com.gallevo.storage_bags.Packets.Server.WheelUpdatePacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String VERSION = "1";
    /**
     * Public and assigned in register; handlers such as QuickStorePacket and RequestWheelPacket
     * send their replies through it.
     */
    public static SimpleChannel CHANNEL;

    public static void register() {
        CHANNEL = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("storage_bags", "main"),
                () -> VERSION, VERSION::equals, VERSION::equals);

        // Discriminators come from this counter in call order, from 0 for TakePacket up to 13 for
        // QuickStorePacket. Both sides must register the same classes in the same order. Inserting
        // or reordering a line shifts every id after it, which breaks decoding between a client
        // and server that differ.
        int id = 0;
        // TakePacket::new resolves to the record's FriendlyByteBuf constructor, which serves as
        // its decoder.
        CHANNEL.registerMessage(id++, TakePacket.class, TakePacket::encode, TakePacket::new, TakePacket::handle);
        // Server-to-client and client-to-server types share this one counter, and no direction is
        // given here; StorageSyncPacket, for example, is sent with PLAY_TO_CLIENT.
        CHANNEL.registerMessage(id++, StorageSyncPacket.class, StorageSyncPacket::encode, StorageSyncPacket::decode, StorageSyncPacket::handle);
        CHANNEL.registerMessage(id++, ModeSyncPacket.class, ModeSyncPacket::encode, ModeSyncPacket::decode, ModeSyncPacket::handle);
        CHANNEL.registerMessage(id++, StoreAllPacket.class, StoreAllPacket::encode, StoreAllPacket::decode, StoreAllPacket::handle);
        CHANNEL.registerMessage(id++, ChangeModePacket.class, ChangeModePacket::encode, ChangeModePacket::decode, ChangeModePacket::handle);
        CHANNEL.registerMessage(id++, StoreOnePacket.class, StoreOnePacket::encode, StoreOnePacket::decode, StoreOnePacket::handle);
        CHANNEL.registerMessage(id++,
                RequestWheelPacket.class,
                RequestWheelPacket::encode,
                RequestWheelPacket::decode,
                RequestWheelPacket::handle);
        CHANNEL.registerMessage(id++,
                WheelSyncPacket.class,
                WheelSyncPacket::encode,
                WheelSyncPacket::decode,
                WheelSyncPacket::handle);
        CHANNEL.registerMessage(id++,
                WheelTakePacket.class,
                WheelTakePacket::encode,
                WheelTakePacket::decode,
                WheelTakePacket::handle);
        CHANNEL.registerMessage(id++,
                WheelUpdatePacket.class,
                WheelUpdatePacket::encode,
                WheelUpdatePacket::decode,
                WheelUpdatePacket::handle);
        CHANNEL.registerMessage(id++, StoreMainHandPacket.class, StoreMainHandPacket::encode, StoreMainHandPacket::decode, StoreMainHandPacket::handle);
        CHANNEL.registerMessage(id++, IdSortPacket.class,
                IdSortPacket::encode,
                IdSortPacket::decode,
                IdSortPacket::handle
        );
        CHANNEL.registerMessage(id++, CountSortPacket.class,
                CountSortPacket::encode,
                CountSortPacket::decode,
                CountSortPacket::handle
        );
        // Appending new message types after this one keeps the existing ids unchanged.
        CHANNEL.registerMessage(id++, QuickStorePacket.class,
                QuickStorePacket::encode,
                QuickStorePacket::decode,
                QuickStorePacket::handle
        );
    }
}
