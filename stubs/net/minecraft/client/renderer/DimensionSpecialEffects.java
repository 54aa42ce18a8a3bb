// Stand-in for Minecraft's DimensionSpecialEffects: a dimension's sky, fog and cloud look. EFFECTS holds them
// by the dimension's location (the vanilla three first); a client level takes its effects from there.
package net.minecraft.client.renderer;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ICloudRenderHandler;
import net.minecraftforge.client.ISkyRenderHandler;

public abstract class DimensionSpecialEffects {
    private static final Object2ObjectMap<ResourceLocation, DimensionSpecialEffects> EFFECTS = new Object2ObjectArrayMap<>();
    static {
        EFFECTS.put(new ResourceLocation("overworld"), new OverworldEffects());
        EFFECTS.put(new ResourceLocation("the_nether"), new NetherEffects());
        EFFECTS.put(new ResourceLocation("the_end"), new EndEffects());
    }
    /**
     * These settings are stored but nothing here reads them, unlike Minecraft's class, which
     * exposes them through getters such as the cloud height and ground flag.
     */
    private final float cloudLevel;
    private final boolean hasGround, forceBrightLightmap, constantAmbientLight;
    private final SkyType skyType;
    private ISkyRenderHandler skyRenderHandler;
    private ICloudRenderHandler cloudRenderHandler;

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel; this.hasGround = hasGround; this.skyType = skyType;
        this.forceBrightLightmap = forceBrightLightmap; this.constantAmbientLight = constantAmbientLight;
    }

    /** The effects registered for the location, the overworld's when there are none. */
    public static DimensionSpecialEffects forLocation(ResourceLocation location) {
        return EFFECTS.getOrDefault(location, EFFECTS.get(new ResourceLocation("overworld")));
    }

    /** getBrightnessDependentFogColor(fogColor, brightness) */
    public abstract Vec3 m_5927_(Vec3 fogColor, float brightness);
    /** isFoggyAt(x, z) */
    public abstract boolean m_5781_(int x, int z);

    /**
     * Nothing in this stub assigns either handler, so both getters always return null; Forge's
     * class has setters that let a dimension supply its own cloud and sky rendering.
     */
    public ICloudRenderHandler getCloudRenderHandler() { return cloudRenderHandler; }
    public ISkyRenderHandler getSkyRenderHandler() { return skyRenderHandler; }

    public enum SkyType { NONE, NORMAL, END }

    public static class OverworldEffects extends DimensionSpecialEffects {
        public OverworldEffects() { super(192, true, SkyType.NORMAL, false, false); }
        @Override public Vec3 m_5927_(Vec3 fogColor, float brightness) {
            return fogColor.m_82542_(brightness * 0.94F + 0.06F, brightness * 0.94F + 0.06F, brightness * 0.91F + 0.09F);
        }
        @Override public boolean m_5781_(int x, int z) { return false; }
    }

    public static class NetherEffects extends DimensionSpecialEffects {
        public NetherEffects() { super(Float.NaN, true, SkyType.NONE, false, true); }
        @Override public Vec3 m_5927_(Vec3 fogColor, float brightness) { return fogColor; }
        @Override public boolean m_5781_(int x, int z) { return true; }
    }

    public static class EndEffects extends DimensionSpecialEffects {
        public EndEffects() { super(Float.NaN, false, SkyType.END, true, false); }
        @Override public Vec3 m_5927_(Vec3 fogColor, float brightness) { return fogColor.m_82490_(0.15F); }
        @Override public boolean m_5781_(int x, int z) { return false; }
    }
}
