// Stand-in for Minecraft's Util: the nil UUID and the clock.
package net.minecraft;

import java.util.UUID;

public class Util {
    public static final UUID f_137441_ = new UUID(0L, 0L);
    public static final UUID NIL_UUID = f_137441_;
    public static long m_137550_() { return System.nanoTime() / 1_000_000L; }
    public static long getMillis() { return m_137550_(); }
}
