// Stand-in for Minecraft's Mirror: a flip across one horizontal axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/**
 * No mirror methods, unlike Minecraft's.
 */
public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

}
