// Stand-in for Minecraft's DifficultyInstance: the difficulty where a mob spawns.
package net.minecraft.world;

public class DifficultyInstance {
    private final float effectiveDifficulty;
    public DifficultyInstance(float effectiveDifficulty) { this.effectiveDifficulty = effectiveDifficulty; }
}
