// Stand-in for Minecraft's FluidState: a fluid in a block space, a source or flowing, with its amount.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public final class FluidState {
    private final Fluid type;
    private final boolean source;
    private final int amount;

    FluidState(Fluid type, boolean source, int amount) { this.type = type; this.source = source; this.amount = amount; }

    /** getType */
    public Fluid m_76152_() { return type; }
    /** isSource */
    public boolean m_76170_() { return source; }
    /** isEmpty */
    public boolean m_76178_() { return type == Fluids.f_76191_; }
    /** is(tag) */
    public boolean m_205070_(TagKey<Fluid> tag) { return type.m_205067_(tag); }
    public boolean is(TagKey<Fluid> tag) { return m_205070_(tag); }
    @Override public String toString() { return "FluidState{" + type.getRegistryName() + (source ? ", source" : "") + "}"; }
}
