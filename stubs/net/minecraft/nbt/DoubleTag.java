// Stand-in for Minecraft's DoubleTag: one double value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumericTag {
    private final double data;
    private DoubleTag(double data) { this.data = data; }
    public static DoubleTag m_128500_(double data) { return new DoubleTag(data); }
    /**
     * A new tag even for zero, where Minecraft hands out one shared zero tag.
     */
    public static DoubleTag valueOf(double data) { return new DoubleTag(data); }
    @Override protected Number number() { return data; }
    @Override public byte m_7060_() { return TAG_DOUBLE; }
    @Override public void write(DataOutput out) throws IOException { out.writeDouble(data); }
}
