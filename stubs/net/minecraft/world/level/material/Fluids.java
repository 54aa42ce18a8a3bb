// Stand-in for Minecraft's Fluids: the vanilla fluids, registered by name.
package net.minecraft.world.level.material;

import net.minecraftforge.registries.ForgeRegistries;

/**
 * Minecraft also registers separate flowing water and flowing lava fluids, which are absent here.
 */
public class Fluids {
    public static final Fluid f_76191_ = register("empty", new Fluid());
    public static final FlowingFluid f_76193_ = register("water", new FlowingFluid());
    public static final FlowingFluid f_76195_ = register("lava", new FlowingFluid());
    public static final Fluid EMPTY = f_76191_;
    public static final FlowingFluid WATER = f_76193_, LAVA = f_76195_;

    private static <T extends Fluid> T register(String name, T fluid) {
        fluid.setRegistryName(name);
        ForgeRegistries.FLUIDS.register(fluid);
        return fluid;
    }
}
