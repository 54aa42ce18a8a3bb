// Stand-in for Minecraft's FloatTag: one float value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumericTag {
    private final float data;
    private FloatTag(float data) { this.data = data; }
    public static FloatTag m_128566_(float data) { return new FloatTag(data); }
    /**
     * A new tag even for zero, where Minecraft hands out one shared zero tag.
     */
    public static FloatTag valueOf(float data) { return new FloatTag(data); }
    @Override protected Number number() { return data; }
    @Override public byte m_7060_() { return TAG_FLOAT; }
    @Override public void write(DataOutput out) throws IOException { out.writeFloat(data); }
}
