// Stand-in for Minecraft's Enchantment: an enchantment kind, registered by name.
package net.minecraft.world.item.enchantment;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Enchantment extends ForgeRegistryEntry<Enchantment> {
    private final int maxLevel;
    public Enchantment(int maxLevel) { this.maxLevel = maxLevel; }
}
