// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment f_44986_ = register("unbreaking", new Enchantment(3));
    public static final Enchantment UNBREAKING = f_44986_;

    /**
     * Named only, never registered, unlike Minecraft.
     */
    private static Enchantment register(String name, Enchantment e) {
        e.setRegistryName(new ResourceLocation(name));
        return e;
    }
}
