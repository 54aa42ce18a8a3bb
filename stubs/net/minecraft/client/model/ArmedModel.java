// Stand-in for Minecraft's ArmedModel: a model with arms that hold items.
package net.minecraft.client.model;

/**
 * Empty here; Minecraft's declares translateToHand.
 */
public interface ArmedModel {}
