// Stand-in for the game's ListTag: tags of one type in order.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    final List<Tag> list = new ArrayList<>();

    public int size() { return list.size(); }

    /**
     * Takes a tag of any type; the game's ListTag rejects one whose type differs from the list's
     * element type.
     */
    public boolean add(Tag tag) { return list.add(tag); }

    public Tag get(int i) { return list.get(i); }

    /** The element type, 0 for an empty list. */
    public byte getElementType() { return list.isEmpty() ? 0 : list.get(0).getId(); }

    public CompoundTag m_128728_(int i) { return getCompound(i); }

    /**
     * An index out of range throws here, where the game's getCompound returns an empty compound.
     */
    public CompoundTag getCompound(int i) { return list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    public String getString(int i) { return list.get(i) instanceof StringTag s ? s.value() : ""; }

    @Override public byte getId() { return TAG_LIST; }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(getElementType());
        out.writeInt(list.size());
        for (Tag t : list) t.write(out);
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.copy());
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof ListTag l && l.list.equals(list); }
    @Override public int hashCode() { return list.hashCode(); }
    @Override public String toString() { return list.toString().replace(", ", ","); }
}
