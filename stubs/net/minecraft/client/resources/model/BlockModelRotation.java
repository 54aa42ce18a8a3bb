// Stand-in for Minecraft's BlockModelRotation: the model rotations in 90-degree steps (only the ones used).
package net.minecraft.client.resources.model;

public enum BlockModelRotation implements ModelState {
    X0_Y0
}
