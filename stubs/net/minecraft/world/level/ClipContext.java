// Stand-in for Minecraft's ClipContext: a ray from one point to another, and which blocks and fluids stop it.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from, to;
    private final Block block;
    private final Fluid fluid;

    /**
     * Entity ignored; Minecraft builds its collision context from it.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from; this.to = to; this.block = block; this.fluid = fluid;
    }

    /** getFrom */
    public Vec3 m_45702_() { return from; }
    /** getTo */
    public Vec3 m_45693_() { return to; }
    public Block blockMode() { return block; }
    public Fluid fluidMode() { return fluid; }

    public enum Block { COLLIDER, OUTLINE, VISUAL }

    public enum Fluid {
        NONE, SOURCE_ONLY, ANY;
        public boolean canPick(FluidState state) {
            return this == ANY ? !state.m_76178_() : this == SOURCE_ONLY && state.m_76170_();
        }
    }
}
