// Stand-in for Minecraft's ParticleTypes: the vanilla particle kinds the mod shows, registered by name.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = register("flame");
    public static final SimpleParticleType f_123762_ = register("smoke");
    public static final SimpleParticleType f_123797_ = register("crit");
    public static final SimpleParticleType f_123808_ = register("enchanted_hit");
    /**
     * This type has no codec or deserializer. Minecraft's particle types carry both, to read and
     * send their options.
     */
    public static final ParticleType<DustParticleOptions> f_123811_ = register("dust", new ParticleType<>(false) {});
    public static final ParticleType<DustParticleOptions> DUST = f_123811_;
    public static final SimpleParticleType FLAME = f_123744_;
    public static final SimpleParticleType SMOKE = f_123762_;

    private static SimpleParticleType register(String name) { return register(name, new SimpleParticleType(false)); }
    private static <T extends ParticleType<?>> T register(String name, T type) {
        type.setRegistryName(name);
        ForgeRegistries.PARTICLE_TYPES.register(type);
        return type;
    }
}
