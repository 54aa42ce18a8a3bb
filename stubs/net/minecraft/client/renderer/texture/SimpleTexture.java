// Stand-in for Minecraft's SimpleTexture: a texture read from an image resource at its location.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.platform.TextureUtil;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class SimpleTexture extends AbstractTexture {
    /** location */
    protected final ResourceLocation f_118129_;

    public SimpleTexture(ResourceLocation location) { f_118129_ = location; }

    /** Reads assets/<namespace>/<path> from the class path; IOException when it is not there. */
    @Override public void m_6704_(ResourceManager manager) throws IOException {
        // The manager is ignored, unlike Minecraft, which reads through it.
        String path = "/assets/" + f_118129_.m_135827_() + "/" + f_118129_.m_135815_();
        try (InputStream in = SimpleTexture.class.getResourceAsStream(path)) {
            if (in == null) throw new FileNotFoundException(f_118129_.toString());
            try (NativeImage image = NativeImage.m_85058_(in)) {
                TextureUtil.m_85283_(m_117963_(), image.m_84982_(), image.m_85084_());
                image.m_85040_(0, 0, 0, false);
            }
        }
    }
}
