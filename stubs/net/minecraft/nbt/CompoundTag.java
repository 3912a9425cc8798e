// Stand-in for the game's CompoundTag: named tags, under the obfuscated names most files use and
// the plain names ServerStorageData uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class CompoundTag implements Tag {
    final Map<String, Tag> tags = new TreeMap<>();

    public Tag get(String key) { return tags.get(key); }

    /**
     * A null value is stored here; the game's CompoundTag throws on a null value.
     */
    public Tag put(String key, Tag value) { return tags.put(key, value); }

    public Tag m_128365_(String key, Tag value) { return put(key, value); }

    public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }

    public void putInt(String key, int value) { put(key, new IntTag(value)); }

    public void m_128405_(String key, int value) { putInt(key, value); }

    public void m_128379_(String key, boolean value) { put(key, new ByteTag((byte) (value ? 1 : 0))); }

    public void m_128362_(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        put(key, new IntArrayTag(new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
    }

    public boolean contains(String key) { return tags.containsKey(key); }

    public boolean m_128441_(String key) { return contains(key); }

    public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag a && a.value().length == 4; }

    /** The stored UUID, or null when there is none. */
    public UUID m_128342_(String key) {
        // Returns null for a missing or non-UUID entry; the game's version throws instead.
        if (!m_128403_(key)) return null;
        int[] v = ((IntArrayTag) tags.get(key)).value();
        return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
    }

    public int getInt(String key) {
        Tag t = tags.get(key);
        // A short, long, float or double tag gives 0 here; the game's getInt converts any numeric
        // tag.
        return t instanceof IntTag i ? i.value() : t instanceof ByteTag b ? b.value() : 0;
    }

    public int m_128451_(String key) { return getInt(key); }

    public boolean m_128471_(String key) { return getInt(key) != 0; }

    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }

    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public CompoundTag m_128469_(String key) { return getCompound(key); }

    /** The list under key when its elements have the given type (or it is empty), else a new empty list. */
    public ListTag getList(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.size() == 0 || l.getElementType() == type)) return l;
        return new ListTag();
    }

    public ListTag m_128437_(String key, int type) { return getList(key, type); }

    public void remove(String key) { tags.remove(key); }

    public void m_128473_(String key) { remove(key); }

    public Set<String> getAllKeys() { return tags.keySet(); }

    public Set<String> m_128431_() { return getAllKeys(); }

    @Override public byte getId() { return TAG_COMPOUND; }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.put(k, v.copy()));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        tags.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "")
                .append(k.matches("[A-Za-z0-9_.+-]+") ? k : StringTag.valueOf(k).toString()).append(':').append(v));
        return sb.append('}').toString();
    }
}
