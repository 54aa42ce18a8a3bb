// Stand-in for Minecraft's VillagerData: a villager's profession and level.
package net.minecraft.world.entity.npc;

public class VillagerData {
    private final VillagerProfession profession;
    private final int level;
    public VillagerData(VillagerProfession profession, int level) { this.profession = profession; this.level = Math.max(1, level); }
    public VillagerProfession getProfession() { return profession; }
    public VillagerProfession m_35571_() { return getProfession(); }
    public int getLevel() { return level; }
    public int m_35576_() { return getLevel(); }
    public VillagerData setProfession(VillagerProfession p) { return new VillagerData(p, level); }
    public VillagerData m_35565_(VillagerProfession p) { return setProfession(p); }
    public VillagerData setLevel(int l) { return new VillagerData(profession, l); }
}
