// Stand-in for Minecraft's ParticleOptions: what a particle is, as passed to addParticle.
package net.minecraft.core.particles;

public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();
}
