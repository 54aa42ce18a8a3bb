// Stand-in for Minecraft's FlowingFluid: a fluid with source states (its default one is the source).
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    private final FluidState fallingSource = new FluidState(this, true, 8);

    /** getSource(falling) */
    public FluidState m_76068_(boolean falling) { return falling ? fallingSource : m_76145_(); }
}
