// Stand-in for Minecraft's Fluid: a kind of fluid, registered by name.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Tick delay is a fixed 5 for every fluid here, while Minecraft's lava waits longer.
 */
public class Fluid extends ForgeRegistryEntry<Fluid> {
    private final FluidState defaultState = this instanceof FlowingFluid ? new FluidState(this, true, 8) : new FluidState(this, false, 0);

    /** defaultFluidState */
    public final FluidState m_76145_() { return defaultState; }
    /** getTickDelay */
    public int m_6718_(LevelReader level) { return 5; }
    /** is(tag) */
    public boolean m_205067_(TagKey<Fluid> tag) { return tag.contains(this); }
    @Override public String toString() { return "Fluid{" + getRegistryName() + "}"; }
}
