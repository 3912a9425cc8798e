/*
 * Checks that the packet codecs and StackBufUtil write stacks, lists and plain values to a
 * FriendlyByteBuf over an unpooled Netty buffer and read the same data back. Stacks are compared
 * through show, which renders count, item and tag of each, so a lost count or tag shows up as a
 * string difference. Decoded packets are inspected through their private fields, read by
 * reflection. Where a test ends with zero readable bytes, the decoders consumed exactly what the
 * encoders wrote.
 */
package com.gallevo.storage_bags.Packets;

import static org.junit.jupiter.api.Assertions.*;

import com.gallevo.storage_bags.Packets.Client.CountSortPacket;
import com.gallevo.storage_bags.Packets.Client.TakePacket;
import com.gallevo.storage_bags.Packets.Server.StorageSyncPacket;
import com.gallevo.storage_bags.Packets.Server.WheelSyncPacket;
import com.gallevo.storage_bags.Packets.Server.WheelUpdatePacket;
import com.gallevo.storage_bags.Util.StackBufUtil;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class PacketCodecTest {
    static FriendlyByteBuf buf() { return new FriendlyByteBuf(Unpooled.buffer()); }

    /**
     * Adds an extra tag entry, n=7, so a codec that drops or keeps tag data can be told apart.
     */
    static ItemStack tagged(int count) {
        ItemStack stack = new ItemStack(Items.f_42454_, count);
        stack.m_41784_().m_128405_("n", 7);
        return stack;
    }

    /**
     * Mixes a tagged stack of 200, above a normal stack size, with an empty stack and a plain
     * untagged one, so each list codec must handle all three.
     */
    static final List<ItemStack> LIST = List.of(tagged(200), ItemStack.f_41583_, new ItemStack(Items.f_41835_, 2));

    /**
     * Takes Object because reflected fields come back untyped; the cast fails if the field is not
     * a list. An empty or untagged stack renders its tag as null.
     */
    static String show(Object stacks) {
        return ((List<?>) stacks).stream().map(o -> {
            ItemStack s = (ItemStack) o;
            return s.m_41613_() + " " + s.m_41720_() + " " + s.m_41783_();
        }).toList().toString();
    }

    static Object field(Object packet, String name) throws Exception {
        // getDeclaredField finds only fields declared on the packet's own class, so an inherited
        // or renamed field throws NoSuchFieldException.
        Field f = packet.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(packet);
    }

    @Test
    void stackRoundTrip() {
        FriendlyByteBuf buf = buf();
        StackBufUtil.writeStack(buf, ItemStack.f_41583_);
        // An empty stack costs exactly one byte on the wire.
        assertEquals(1, buf.readableBytes());
        assertTrue(StackBufUtil.readStack(buf).m_41619_());
        StackBufUtil.writeStack(buf, tagged(200));
        // Both the count of 200 and the n tag must survive the round trip.
        assertEquals(show(List.of(tagged(200))), show(List.of(StackBufUtil.readStack(buf))));
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void storageSyncKeepsItemAndCountOnly() throws Exception {
        FriendlyByteBuf buf = buf();
        StorageSyncPacket.encode(new StorageSyncPacket(List.of(tagged(200), new ItemStack(Items.f_41835_, 2))), buf);
        // The sync packet keeps item and count but not the tag: the tagged 200 comes back with a
        // null tag.
        assertEquals("[200 minecraft:f_42454_ null, 2 minecraft:f_41835_ null]",
                show(field(StorageSyncPacket.decode(buf), "items")));
    }

    @Test
    void wheelPacketsKeepBagAndList() throws Exception {
        FriendlyByteBuf buf = buf();
        WheelSyncPacket.encode(new WheelSyncPacket(tagged(1), LIST), buf);
        WheelSyncPacket sync = WheelSyncPacket.decode(buf);
        assertEquals(show(List.of(tagged(1))), show(List.of(field(sync, "bagStack"))));
        assertEquals(show(LIST), show(field(sync, "items")));
        // Reuses the same buffer after the sync packet was fully read, so the final zero check
        // covers both packets.
        WheelUpdatePacket.encode(new WheelUpdatePacket(LIST), buf);
        assertEquals(show(LIST), show(field(WheelUpdatePacket.decode(buf), "items")));
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void takeAndCountSort() {
        FriendlyByteBuf buf = buf();
        TakePacket.encode(new TakePacket(300), buf);
        // TakePacket is read through its buffer constructor, not a static decode.
        assertEquals(300, new TakePacket(buf).amount());
        CountSortPacket.encode(new CountSortPacket(null), buf);
        CountSortPacket.encode(new CountSortPacket("MaxToMin"), buf);
        // Two packets written back to back decode in order, and the one encoded with a null task
        // comes back as MinToMax.
        assertEquals("MinToMax", CountSortPacket.decode(buf).task);
        assertEquals("MaxToMin", CountSortPacket.decode(buf).task);
    }
}
