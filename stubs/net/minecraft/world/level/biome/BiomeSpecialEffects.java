// Stand-in for Minecraft's BiomeSpecialEffects: a biome's colours, ambient sound and music.
package net.minecraft.world.level.biome;

import java.util.Optional;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;

public class BiomeSpecialEffects {
    private final int fogColor, waterColor, waterFogColor, skyColor;
    private final SoundEvent ambientLoopSound;
    private final Music backgroundMusic;

    private BiomeSpecialEffects(Builder b) {
        fogColor = b.fogColor; waterColor = b.waterColor; waterFogColor = b.waterFogColor; skyColor = b.skyColor;
        ambientLoopSound = b.ambientLoopSound; backgroundMusic = b.backgroundMusic;
    }

    public int getFogColor() { return fogColor; }
    public int getWaterColor() { return waterColor; }
    public int getWaterFogColor() { return waterFogColor; }
    public int getSkyColor() { return skyColor; }

    public static class Builder {
        private Integer fogColor, waterColor, waterFogColor, skyColor;
        /**
         * Nothing sets this, so it stays null here, while Minecraft's Builder has a setter for it.
         */
        private SoundEvent ambientLoopSound;
        private Music backgroundMusic;

        public Builder fogColor(int c) { fogColor = c; return this; }
        public Builder waterColor(int c) { waterColor = c; return this; }
        public Builder waterFogColor(int c) { waterFogColor = c; return this; }
        public Builder skyColor(int c) { skyColor = c; return this; }
        public Builder backgroundMusic(Music m) { backgroundMusic = m; return this; }
        public BiomeSpecialEffects build() {
            if (fogColor == null || waterColor == null || waterFogColor == null || skyColor == null) throw new IllegalStateException("Missing colours in BiomeSpecialEffects");
            return new BiomeSpecialEffects(this);
        }
    }
}
