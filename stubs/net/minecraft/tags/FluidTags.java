// Stand-in for Minecraft's FluidTags: the vanilla fluid tags the mod reads.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * Members fixed here; the game fills tags from data packs.
 */
public class FluidTags {
    public static final TagKey<Fluid> f_13131_ = TagKey.m_203882_(Registry.f_122899_, new ResourceLocation("water")).add(Fluids.f_76193_);
    public static final TagKey<Fluid> f_13132_ = TagKey.m_203882_(Registry.f_122899_, new ResourceLocation("lava")).add(Fluids.f_76195_);
    public static final TagKey<Fluid> WATER = f_13131_, LAVA = f_13132_;
}
