// Stand-in for Minecraft's Packet: a message one side sends the other.
package net.minecraft.network.protocol;

/**
 * Empty, unlike Minecraft's Packet, which declares write and handle.
 */
public interface Packet<T> {}
