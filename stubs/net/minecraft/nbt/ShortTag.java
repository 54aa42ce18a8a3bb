// Stand-in for Minecraft's ShortTag: one short value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends NumericTag {
    private final short data;
    private ShortTag(short data) { this.data = data; }
    /**
     * Both factories build a new tag on every call in this stub; the game reuses cached tags for
     * -128 to 1024.
     */
    public static ShortTag m_129258_(short data) { return new ShortTag(data); }
    public static ShortTag valueOf(short data) { return new ShortTag(data); }
    @Override protected Number number() { return data; }
    @Override public byte m_7060_() { return TAG_SHORT; }
    @Override public void write(DataOutput out) throws IOException { out.writeShort(data); }
}
