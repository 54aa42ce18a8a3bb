// Stand-in for Minecraft's BlockAndTintGetter: a block reader that block colour handlers are given.
package net.minecraft.world.level;

/**
 * No tint or shade methods, unlike Minecraft.
 */
public interface BlockAndTintGetter extends BlockGetter {}
