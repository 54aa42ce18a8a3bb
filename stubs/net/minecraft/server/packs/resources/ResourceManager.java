// Stand-in for Minecraft's ResourceManager: where resources (textures, models, data) are read from.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
    /** The manager with no resource packs. */
    enum Empty implements ResourceManager { INSTANCE }
}
