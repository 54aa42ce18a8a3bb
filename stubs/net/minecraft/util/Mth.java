// Stand-in for Minecraft's Mth: the math helpers the mod uses (sin, cos, clamp, lerp).
package net.minecraft.util;

public class Mth {
    /**
     * Gives exact values here, while Minecraft reads a precomputed sine table.
     */
    public static float m_14031_(float v) { return (float) Math.sin(v); }
    public static float m_14089_(float v) { return (float) Math.cos(v); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
}
