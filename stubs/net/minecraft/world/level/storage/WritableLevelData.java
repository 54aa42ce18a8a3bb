// Stand-in for Minecraft's WritableLevelData: level settings whose spawn point can be set.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

/**
 * Declares no spawn setters here, unlike Minecraft's.
 */
public interface WritableLevelData extends LevelData {
}
