// Stand-in for Minecraft's StructureSet: a set of structures placed together (none are placed here).
package net.minecraft.world.level.levelgen.structure;

public class StructureSet {}
