// Stand-in for Minecraft's Util: the nil UUID and the clock.
package net.minecraft;

import java.util.UUID;

public class Util {
    public static final UUID f_137441_ = new UUID(0L, 0L);
    public static final UUID NIL_UUID = f_137441_;
}
