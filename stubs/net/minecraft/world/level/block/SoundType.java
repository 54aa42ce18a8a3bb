// Stand-in for Minecraft's SoundType: the volume and pitch of a block's sounds.
package net.minecraft.world.level.block;

/**
 * Only volume and pitch here; Minecraft's also holds break, step, place, hit and fall sounds.
 */
public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType f_56739_ = new SoundType("gravel", 1.0F, 1.0F);
    public static final SoundType f_56740_ = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType f_56742_ = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType f_56743_ = new SoundType("metal", 1.0F, 1.5F);
    public static final SoundType f_56758_ = new SoundType("wool", 1.0F, 1.0F);
    public static final SoundType WOOD = f_56736_, STONE = f_56742_, METAL = f_56743_, GRASS = f_56740_;

    private final String name;
    public final float f_56727_, f_56728_;

    public SoundType(String name, float volume, float pitch) { this.name = name; this.f_56727_ = volume; this.f_56728_ = pitch; }
    @Override public String toString() { return "SoundType[" + name + "]"; }
}
