// Stand-in for Minecraft's Mth: the math helpers the mod uses (sin, cos, clamp, lerp).
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float v) { return (float) Math.sin(v); }
    public static float m_14089_(float v) { return (float) Math.cos(v); }
    public static float sin(float v) { return m_14031_(v); }
    public static float cos(float v) { return m_14089_(v); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static float clamp(float v, float min, float max) { return m_14036_(v, min, max); }
    public static double clamp(double v, double min, double max) { return m_14008_(v, min, max); }
    public static int clamp(int v, int min, int max) { return m_14045_(v, min, max); }
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    public static double lerp(double delta, double start, double end) { return m_14139_(delta, start, end); }
    public static float lerp(float delta, float start, float end) { return m_14179_(delta, start, end); }
    public static int m_14107_(double v) { int i = (int) v; return v < i ? i - 1 : i; }
    public static int floor(double v) { return m_14107_(v); }
    public static float m_14177_(float deg) { float f = deg % 360f; if (f >= 180f) f -= 360f; if (f < -180f) f += 360f; return f; }
    public static float wrapDegrees(float deg) { return m_14177_(deg); }
}
