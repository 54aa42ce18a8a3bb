// Stand-in for Minecraft's PlacementModifier: how a placed feature chooses its spots (the stand-in places
// each feature once per chunk at a random surface spot, whatever its modifiers).
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {}
