// Stand-in for Minecraft's BiomeManager: here only its seed scrambling.
package net.minecraft.world.level.biome;

public class BiomeManager {
    /** obfuscateSeed */
    public static long m_47877_(long seed) {
        // Minecraft instead derives this from the seed's SHA-256 hash, so this multiply-and-shift
        // mixing gives different values.
        long h = seed * 0x9E3779B97F4A7C15L;
        return h ^ (h >>> 31);
    }
}
