// Stand-in for Minecraft's TextureManager: the registered textures by location. register loads the texture;
// one that fails to load with an IOException is replaced by the missing texture.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TextureManager {
    /** The texture drawn where one could not be loaded. */
    public static final AbstractTexture MISSING = new AbstractTexture() {
        @Override public void m_6704_(ResourceManager manager) {}
    };
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();
    private final ResourceManager resourceManager;

    public TextureManager(ResourceManager resourceManager) { this.resourceManager = resourceManager; }

    /** register(location, texture) */
    public void m_118495_(ResourceLocation location, AbstractTexture texture) {
        try {
            texture.m_6704_(resourceManager);
        } catch (IOException e) {
            texture = MISSING;
        }
        AbstractTexture old = byPath.put(location, texture);
        // Minecraft also closes the replaced texture; here only its id is reset.
        if (old != null && old != texture && old != MISSING) old.m_117964_();
    }
    /** getTexture(location, default): what is registered there, else the default */
    public AbstractTexture m_174786_(ResourceLocation location, AbstractTexture defaultTexture) {
        return byPath.getOrDefault(location, defaultTexture);
    }
}
