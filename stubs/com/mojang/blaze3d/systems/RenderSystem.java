// Stand-in for Mojang's RenderSystem: keeps the render state the mod sets (shader, colour, textures, blend,
// depth test, texturing); nothing is drawn.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static Supplier<ShaderInstance> shader;
    public static final float[] shaderColor = {1, 1, 1, 1};
    public static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    public static boolean blend, depthTest, texture = true;
    public static int blendSrc, blendDst;

    /** setShader */
    public static void m_157427_(Supplier<ShaderInstance> s) { shader = s; }
    /** setShaderColor */
    public static void m_157429_(float r, float g, float b, float a) {
        // Only the colour is stored, unlike Minecraft's RenderSystem, which records the call when
        // off the render thread and otherwise applies it to OpenGL.
        shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a;
    }
    public static void setShaderColor(float r, float g, float b, float a) { m_157429_(r, g, b, a); }
    /** setShaderTexture */
    public static void m_157456_(int unit, ResourceLocation texture) { shaderTextures[unit] = texture; }
    public static void setShaderTexture(int unit, ResourceLocation texture) { m_157456_(unit, texture); }
    /** enableDepthTest */
    public static void m_69482_() { depthTest = true; }
    /** disableTexture */
    public static void m_69472_() { texture = false; }
    /** enableTexture */
    public static void m_69493_() { texture = true; }
    /** enableBlend */
    public static void m_69478_() { blend = true; }
    /** disableBlend */
    public static void m_69461_() { blend = false; }
    /** blendFunc */
    public static void m_69405_(int src, int dst) { blendSrc = src; blendDst = dst; }
}
