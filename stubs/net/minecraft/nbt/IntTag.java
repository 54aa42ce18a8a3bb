// Stand-in for Minecraft's IntTag: one int value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends NumericTag {
    private final int data;
    private IntTag(int data) { this.data = data; }
    public static IntTag m_128679_(int data) { return new IntTag(data); }
    /**
     * A new tag on each call, where Minecraft reuses cached tags for small values.
     */
    public static IntTag valueOf(int data) { return new IntTag(data); }
    @Override protected Number number() { return data; }
    @Override public byte m_7060_() { return TAG_INT; }
    @Override public void write(DataOutput out) throws IOException { out.writeInt(data); }
}
