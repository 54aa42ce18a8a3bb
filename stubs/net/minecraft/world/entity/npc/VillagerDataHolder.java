// Stand-in for Minecraft's VillagerDataHolder: something with villager data.
package net.minecraft.world.entity.npc;

public interface VillagerDataHolder {
    VillagerData getVillagerData();
    default VillagerData m_7141_() { return getVillagerData(); }
    void setVillagerData(VillagerData data);
    default void m_34375_(VillagerData data) { setVillagerData(data); }
}
