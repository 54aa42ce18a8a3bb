// Stand-in for Minecraft's NBT tag: a typed value that writes itself to and reads itself from a stream.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte TAG_END = 0, TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6,
        TAG_BYTE_ARRAY = 7, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_INT_ARRAY = 11,
        TAG_LONG_ARRAY = 12, TAG_ANY_NUMERIC = 99;

    byte m_7060_();
    Tag m_6426_();
    default Tag copy() { return m_6426_(); }
    default String m_7916_() { return toString(); }
    default String getAsString() { return m_7916_(); }
    void write(DataOutput out) throws IOException;

    /**
     * This stub reads to any nesting depth and keeps no size count; the game throws once compounds
     * or lists nest deeper than 512.
     */
    static Tag read(byte type, DataInput in) throws IOException {
        switch (type) {
            case TAG_BYTE: return ByteTag.m_128266_(in.readByte());
            case TAG_SHORT: return ShortTag.m_129258_(in.readShort());
            case TAG_INT: return IntTag.m_128679_(in.readInt());
            case TAG_LONG: return LongTag.m_128882_(in.readLong());
            case TAG_FLOAT: return FloatTag.m_128566_(in.readFloat());
            case TAG_DOUBLE: return DoubleTag.m_128500_(in.readDouble());
            case TAG_BYTE_ARRAY: { byte[] a = new byte[in.readInt()]; in.readFully(a); return new ByteArrayTag(a); }
            case TAG_STRING: return StringTag.m_129297_(in.readUTF());
            case TAG_LIST: {
                byte element = in.readByte();
                int size = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) list.add(read(element, in));
                return list;
            }
            case TAG_COMPOUND: {
                CompoundTag tag = new CompoundTag();
                byte t;
                while ((t = in.readByte()) != TAG_END) {
                    String name = in.readUTF();
                    tag.m_128365_(name, read(t, in));
                }
                return tag;
            }
            case TAG_INT_ARRAY: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new IntArrayTag(a); }
            case TAG_LONG_ARRAY: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return new LongArrayTag(a); }
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
