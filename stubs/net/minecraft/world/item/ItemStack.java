// Stand-in for the game's ItemStack: an item, a count and an optional NBT tag. The mod calls most
// members by their obfuscated names and ServerStorageData by plain names; where both are called,
// one delegates to the other.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    public static final ItemStack EMPTY = f_41583_;

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public boolean isEmpty() { return m_41619_(); }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    public Item getItem() { return m_41720_(); }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public int getCount() { return m_41613_(); }

    public void m_41764_(int count) { this.count = count; }

    public void setCount(int count) { m_41764_(count); }

    public void grow(int amount) { m_41764_(count + amount); }

    public void m_41774_(int amount) { grow(-amount); }

    public void shrink(int amount) { m_41774_(amount); }

    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag getTag() { return m_41783_(); }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public void setTag(CompoundTag tag) { m_41751_(tag); }

    public ItemStack m_41777_() {
        if (m_41619_()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public ItemStack copy() { return m_41777_(); }

    /**
     * Always the item's translated name; the game's hover name first uses a custom name stored in
     * the display tag.
     */
    public Component m_41786_() { return Component.m_237115_(m_41720_().getDescriptionId()); }

    public boolean is(TagKey<Item> tagKey) { return tagKey.contains(BuiltInRegistries.f_257033_.m_7981_(m_41720_())); }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    /** Writes id, Count and tag into the given compound. */
    public CompoundTag m_41739_(CompoundTag out) {
        out.putString("id", BuiltInRegistries.f_257033_.m_7981_(m_41720_()).toString());
        // Count is stored as an int here; the game writes it as a byte and reads it back as one.
        out.putInt("Count", m_41613_());
        if (tag != null) out.put("tag", tag.copy());
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = BuiltInRegistries.f_257033_.get(new ResourceLocation(in.getString("id")));
        ItemStack stack = new ItemStack(item, in.getInt("Count"));
        if (in.contains("tag")) stack.tag = in.getCompound("tag").copy();
        return stack.m_41619_() ? EMPTY : stack;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
