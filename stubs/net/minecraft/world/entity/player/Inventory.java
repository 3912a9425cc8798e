// Stand-in for the game's Inventory: 36 main slots (0-8 the hotbar), 4 armor slots (36-39) and
// the offhand (40), the selected hotbar slot, and its save form.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int SLOT_OFFHAND = 40;
    private final ItemStack[] slots = new ItemStack[41];
    public int f_35977_;
    private int changes;

    public Inventory() {
        Arrays.fill(slots, ItemStack.f_41583_);
    }

    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < slots.length ? slots[slot] : ItemStack.f_41583_; }

    public ItemStack getItem(int slot) { return m_8020_(slot); }

    public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }

    public void setItem(int slot, ItemStack stack) { m_6836_(slot, stack); }

    public int m_6643_() { return slots.length; }

    public int getContainerSize() { return m_6643_(); }

    public void m_6596_() { changes++; }

    public void setChanged() { m_6596_(); }

    public int getChanges() { return changes; }

    public ItemStack getSelected() { return m_8020_(f_35977_); }

    /**
     * Puts the stack into the main slots, first onto stacks of the same item, then into empty slots,
     * at most a full stack each. What fits leaves the given stack; true when all of it fit.
     */
    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
                ItemStack slot = slots[i];
                if (pass == 0 && !slot.m_41619_() && ItemStack.isSameItemSameTags(slot, stack)) {
                    int move = Math.min(stack.m_41613_(), slot.getMaxStackSize() - slot.m_41613_());
                    if (move > 0) {
                        slot.grow(move);
                        stack.m_41774_(move);
                    }
                } else if (pass == 1 && slot.m_41619_()) {
                    ItemStack part = stack.m_41777_();
                    part.m_41764_(Math.min(stack.m_41613_(), stack.getMaxStackSize()));
                    slots[i] = part;
                    stack.m_41774_(part.m_41613_());
                }
            }
        }
        m_6596_();
        return stack.m_41619_();
    }

    public ListTag save() {
        ListTag list = new ListTag();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].m_41619_()) continue;
            CompoundTag tag = slots[i].m_41739_(new CompoundTag());
            tag.putInt("Slot", i);
            list.add(tag);
        }
        return list;
    }

    public void load(ListTag list) {
        Arrays.fill(slots, ItemStack.f_41583_);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.getCompound(i);
            slots[tag.getInt("Slot")] = ItemStack.m_41712_(tag);
        }
    }
}
