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
    public Fluid getType() { return type; }
    /** isSource */
    public boolean m_76170_() { return source; }
    public boolean isSource() { return source; }
    /** isEmpty */
    public boolean m_76178_() { return type == Fluids.f_76191_; }
    public boolean isEmpty() { return m_76178_(); }
    /** getAmount */
    public int m_76186_() { return amount; }
    /** is(tag) */
    public boolean m_205070_(TagKey<Fluid> tag) { return type.m_205067_(tag); }
    public boolean is(TagKey<Fluid> tag) { return m_205070_(tag); }
    /** is(fluid) */
    public boolean m_192917_(Fluid fluid) { return type == fluid; }
    @Override public String toString() { return "FluidState{" + type.getRegistryName() + (source ? ", source" : "") + "}"; }
}
