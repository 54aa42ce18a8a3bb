// Stand-in for Minecraft's SimpleWaterloggedBlock: a block that can hold a water source (marker here).
package net.minecraft.world.level.block;

/**
 * Empty here, unlike Minecraft's, whose default methods fill and drain water.
 */
public interface SimpleWaterloggedBlock {}
