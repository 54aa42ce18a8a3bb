// Stand-in for Minecraft's VillagerProfession: a villager's job, registered by name. The vanilla professions are
// registered into ForgeRegistries.PROFESSIONS when this class loads.
package net.minecraft.world.entity.npc;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Each profession here is only a name, with no job-site point of interest, wanted items or work
 * sound as in Minecraft.
 */
public class VillagerProfession extends ForgeRegistryEntry<VillagerProfession> {
    public static final VillagerProfession NONE = register("none");
    public static final VillagerProfession ARMORER = register("armorer");
    public static final VillagerProfession BUTCHER = register("butcher");
    public static final VillagerProfession CARTOGRAPHER = register("cartographer");
    public static final VillagerProfession CLERIC = register("cleric");
    public static final VillagerProfession FARMER = register("farmer");
    public static final VillagerProfession FISHERMAN = register("fisherman");
    public static final VillagerProfession FLETCHER = register("fletcher");
    public static final VillagerProfession LEATHERWORKER = register("leatherworker");
    public static final VillagerProfession LIBRARIAN = register("librarian");
    public static final VillagerProfession MASON = register("mason");
    public static final VillagerProfession NITWIT = register("nitwit");
    public static final VillagerProfession SHEPHERD = register("shepherd");
    public static final VillagerProfession TOOLSMITH = register("toolsmith");
    public static final VillagerProfession WEAPONSMITH = register("weaponsmith");

    private static VillagerProfession register(String name) {
        VillagerProfession p = new VillagerProfession(name);
        p.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.PROFESSIONS.register(p);
        return p;
    }

    private final String name;
    public VillagerProfession(String name) { this.name = name; }
    public String getName() { return name; }
    public String m_150028_() { return getName(); }
    @Override public String toString() { return name; }
}
