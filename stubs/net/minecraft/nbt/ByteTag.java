// Stand-in for Minecraft's ByteTag: one byte value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumericTag {
    private final byte data;
    private ByteTag(byte data) { this.data = data; }
    public static ByteTag m_128266_(byte data) { return new ByteTag(data); }
    /**
     * A new tag on each call, where Minecraft reuses one cached tag per value.
     */
    public static ByteTag valueOf(byte data) { return new ByteTag(data); }
    @Override protected Number number() { return data; }
    @Override public byte m_7060_() { return TAG_BYTE; }
    @Override public void write(DataOutput out) throws IOException { out.writeByte(data); }
}
