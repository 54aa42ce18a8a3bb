// Stand-in for Minecraft's VillagerProfession: a villager's job, registered by name.
package net.minecraft.world.entity.npc;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class VillagerProfession extends ForgeRegistryEntry<VillagerProfession> {
    private final String name;
    public VillagerProfession(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
