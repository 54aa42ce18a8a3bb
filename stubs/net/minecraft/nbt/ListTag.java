// Stand-in for Minecraft's ListTag: an ordered list of tags of one type.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type = TAG_END;

    public ListTag() {}

    @Override public byte m_7060_() { return TAG_LIST; }
    public byte m_7264_() { return type; }

    @Override public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.m_6426_());
        return copy;
    }
    @Override public ListTag copy() { return m_6426_(); }

    @Override public void write(DataOutput out) throws IOException {
        out.writeByte(type);
        out.writeInt(list.size());
        for (Tag t : list) t.write(out);
    }

    @Override public Tag get(int index) { return list.get(index); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int index, Tag tag) { check(tag); return list.set(index, tag); }
    @Override public void add(int index, Tag tag) { check(tag); list.add(index, tag); }
    @Override public Tag remove(int index) { Tag t = list.remove(index); if (list.isEmpty()) type = TAG_END; return t; }

    private void check(Tag tag) {
        if (type == TAG_END) type = tag.m_7060_();
        else if (tag.m_7060_() != type) throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
    }

    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public CompoundTag getCompound(int i) { return m_128728_(i); }
    /**
     * A non-string element gives "" here. Minecraft's getString returns that element's text form
     * instead.
     */
    public String m_128778_(int i) { return i >= 0 && i < size() && type == TAG_STRING ? get(i).m_7916_() : ""; }
    public String getString(int i) { return m_128778_(i); }
    public int m_128763_(int i) { return i >= 0 && i < size() && get(i) instanceof IntTag t ? t.m_7047_() : 0; }
    public int getInt(int i) { return m_128763_(i); }
    public double m_128772_(int i) { return i >= 0 && i < size() && get(i) instanceof DoubleTag t ? t.m_7061_() : 0; }
    public double getDouble(int i) { return m_128772_(i); }

    /**
     * Elements are joined by ", " here, while Minecraft's text form separates them with a bare
     * comma.
     */
    @Override public String toString() { return list.toString(); }
}
