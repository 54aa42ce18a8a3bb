// Stand-in for Minecraft's ZombieVillager: a zombified villager, keeping its villager data.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;

/**
 * Extends Monster, not Zombie as in Minecraft, and cannot be cured here.
 */
public class ZombieVillager extends Monster implements VillagerDataHolder {
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);
    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) { super(type, level); }
    @Override public VillagerData getVillagerData() { return villagerData; }
    @Override public void setVillagerData(VillagerData data) { villagerData = data; }
}
