// Stand-in for Minecraft's CompoundTag: named tags in insertion order, with typed getters that give
// a default (0, "", empty) when the key is missing or holds another type.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    /**
     * Keys stay in insertion order here, so getAllKeys, write and toString follow put order.
     * Minecraft's compound keeps its tags in a HashMap, whose order is unspecified.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public CompoundTag() {}

    @Override public byte m_7060_() { return TAG_COMPOUND; }

    @Override public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }
    @Override public CompoundTag copy() { return m_6426_(); }

    @Override public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().m_7060_());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(TAG_END);
    }

    public Set<String> m_128431_() { return tags.keySet(); }
    public Set<String> getAllKeys() { return m_128431_(); }
    public int m_128440_() { return tags.size(); }
    public int size() { return m_128440_(); }
    public boolean m_128456_() { return tags.isEmpty(); }
    public boolean isEmpty() { return m_128456_(); }

    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
    public Tag put(String key, Tag value) { return m_128365_(key, value); }
    public void m_128344_(String key, byte v) { put(key, ByteTag.valueOf(v)); }
    public void putByte(String key, byte v) { m_128344_(key, v); }
    public void m_128376_(String key, short v) { put(key, ShortTag.valueOf(v)); }
    public void putShort(String key, short v) { m_128376_(key, v); }
    public void m_128405_(String key, int v) { put(key, IntTag.valueOf(v)); }
    public void putInt(String key, int v) { m_128405_(key, v); }
    public void m_128356_(String key, long v) { put(key, LongTag.valueOf(v)); }
    public void putLong(String key, long v) { m_128356_(key, v); }
    public void m_128350_(String key, float v) { put(key, FloatTag.valueOf(v)); }
    public void putFloat(String key, float v) { m_128350_(key, v); }
    public void m_128347_(String key, double v) { put(key, DoubleTag.valueOf(v)); }
    public void putDouble(String key, double v) { m_128347_(key, v); }
    public void m_128359_(String key, String v) { put(key, StringTag.valueOf(v)); }
    public void putString(String key, String v) { m_128359_(key, v); }
    public void m_128382_(String key, byte[] v) { put(key, new ByteArrayTag(v)); }
    public void putByteArray(String key, byte[] v) { m_128382_(key, v); }
    public void m_128385_(String key, int[] v) { put(key, new IntArrayTag(v)); }
    public void putIntArray(String key, int[] v) { m_128385_(key, v); }
    public void m_128379_(String key, boolean v) { m_128344_(key, (byte) (v ? 1 : 0)); }
    public void putBoolean(String key, boolean v) { m_128379_(key, v); }
    public void m_128362_(String key, UUID v) {
        m_128385_(key, new int[]{(int) (v.getMostSignificantBits() >> 32), (int) v.getMostSignificantBits(),
            (int) (v.getLeastSignificantBits() >> 32), (int) v.getLeastSignificantBits()});
    }
    public void putUUID(String key, UUID v) { m_128362_(key, v); }

    public Tag m_128423_(String key) { return tags.get(key); }
    public Tag get(String key) { return m_128423_(key); }
    public byte m_128435_(String key) { Tag t = tags.get(key); return t == null ? TAG_END : t.m_7060_(); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public boolean contains(String key) { return m_128441_(key); }
    public boolean m_128425_(String key, int type) {
        byte t = m_128435_(key);
        return t == type || (type == TAG_ANY_NUMERIC && t >= TAG_BYTE && t <= TAG_DOUBLE);
    }
    public boolean contains(String key, int type) { return m_128425_(key, type); }
    public Tag m_128473_(String key) { return tags.remove(key); }
    public void remove(String key) { m_128473_(key); }

    private NumericTag numeric(String key) { return tags.get(key) instanceof NumericTag n ? n : null; }
    public byte m_128445_(String key) { NumericTag n = numeric(key); return n == null ? 0 : n.m_7063_(); }
    public byte getByte(String key) { return m_128445_(key); }
    public short m_128448_(String key) { NumericTag n = numeric(key); return n == null ? 0 : n.m_7053_(); }
    public short getShort(String key) { return m_128448_(key); }
    public int m_128451_(String key) { NumericTag n = numeric(key); return n == null ? 0 : n.m_7047_(); }
    public int getInt(String key) { return m_128451_(key); }
    public long m_128454_(String key) { NumericTag n = numeric(key); return n == null ? 0 : n.m_7046_(); }
    public long getLong(String key) { return m_128454_(key); }
    public float m_128457_(String key) { NumericTag n = numeric(key); return n == null ? 0 : n.m_7057_(); }
    public float getFloat(String key) { return m_128457_(key); }
    public double m_128459_(String key) { NumericTag n = numeric(key); return n == null ? 0 : n.m_7061_(); }
    public double getDouble(String key) { return m_128459_(key); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
    public boolean getBoolean(String key) { return m_128471_(key); }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.m_7916_() : ""; }
    public String getString(String key) { return m_128461_(key); }
    public byte[] m_128463_(String key) { return tags.get(key) instanceof ByteArrayTag a ? a.getAsArray() : new byte[0]; }
    public int[] m_128465_(String key) { return tags.get(key) instanceof IntArrayTag a ? a.getAsArray() : new int[0]; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public CompoundTag getCompound(String key) { return m_128469_(key); }
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type)) return l;
        return new ListTag();
    }
    public ListTag getList(String key, int type) { return m_128437_(key, type); }
    public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag a && a.getAsArray().length == 4; }
    public boolean hasUUID(String key) { return m_128403_(key); }
    public UUID m_128342_(String key) {
        // Only the first four ints are read, and fewer than four, including the empty array for a
        // missing key, throws ArrayIndexOutOfBoundsException. Minecraft rejects any value that is
        // not an int array of exactly four with IllegalArgumentException.
        int[] a = m_128465_(key);
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }
    public UUID getUUID(String key) { return m_128342_(key); }

    public CompoundTag m_128391_(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(k, v.m_6426_());
        });
        return this;
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        // Keys come out in put order and are never quoted. Minecraft's text form sorts the keys
        // and quotes any key with characters outside its plain set.
        tags.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
        return b.append('}').toString();
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
}
