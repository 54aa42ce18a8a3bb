// Stand-in for Minecraft's StructurePlaceSettings: how a template is placed (turned, mirrored, with or without entities).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
    private Rotation rotation = Rotation.NONE;
    private Mirror mirror = Mirror.NONE;

    public Rotation getRotation() { return rotation; }
    public Mirror getMirror() { return mirror; }
}
