// Stand-in for Minecraft's LongTag: one long value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumericTag {
    private final long data;
    private LongTag(long data) { this.data = data; }
    /**
     * Both factories build a new tag on every call in this stub; the game reuses cached tags for
     * values from -128 to 1024.
     */
    public static LongTag m_128882_(long data) { return new LongTag(data); }
    public static LongTag valueOf(long data) { return new LongTag(data); }
    @Override protected Number number() { return data; }
    @Override public byte m_7060_() { return TAG_LONG; }
    @Override public void write(DataOutput out) throws IOException { out.writeLong(data); }
}
