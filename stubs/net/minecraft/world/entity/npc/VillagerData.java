// Stand-in for Minecraft's VillagerData: a villager's profession and level.
package net.minecraft.world.entity.npc;

/**
 * No villager type here, unlike Minecraft's VillagerData.
 */
public class VillagerData {
    private final VillagerProfession profession;
    private final int level;
    public VillagerData(VillagerProfession profession, int level) { this.profession = profession; this.level = Math.max(1, level); }
    public VillagerProfession getProfession() { return profession; }
    public VillagerData setProfession(VillagerProfession p) { return new VillagerData(p, level); }
}
