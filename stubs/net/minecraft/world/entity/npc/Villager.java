// Stand-in for Minecraft's Villager: a villager with a profession (no trading here).
package net.minecraft.world.entity.npc;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob implements VillagerDataHolder {
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
    public Villager(EntityType<? extends Villager> type, Level level, VillagerProfession profession) { this(type, level); villagerData = villagerData.setProfession(profession); }
    @Override public VillagerData getVillagerData() { return villagerData; }
    @Override public void setVillagerData(VillagerData data) { villagerData = data; }
    /** With no trades to offer, a right-click only succeeds. */
    @Override protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        // A baby gets PASS here, while Minecraft's Villager shakes its head and returns success.
        return m_6162_() ? InteractionResult.PASS : InteractionResult.sidedSuccess(f_19853_.f_46443_);
    }
}
