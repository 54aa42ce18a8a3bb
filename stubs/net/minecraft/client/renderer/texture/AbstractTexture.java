// Stand-in for Minecraft's AbstractTexture: a texture with a GPU id (handed out on first use); load reads it.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.TextureUtil;
import java.io.IOException;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Unlike Minecraft's, releaseId frees no id.
 */
public abstract class AbstractTexture implements AutoCloseable {
    protected int f_117950_ = -1;

    /** getId */
    public int m_117963_() {
        if (f_117950_ == -1) f_117950_ = TextureUtil.m_85280_();
        return f_117950_;
    }
    /** load */
    public abstract void m_6704_(ResourceManager manager) throws IOException;
    /** releaseId */
    public void m_117964_() { f_117950_ = -1; }
    @Override public void close() {}
}
