// Stand-in for Minecraft's MeleeAttackGoal: walks to the target and hits it when in reach, every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen) {
        this.mob = mob; this.speedModifier = speed; this.followingTargetEvenIfNotSeen = followEvenIfNotSeen;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    @Override public boolean canUse() { LivingEntity t = mob.m_5448_(); return t != null && t.m_6084_(); }
    @Override public boolean canContinueToUse() {
        LivingEntity t = mob.m_5448_();
        return t != null && t.m_6084_() && (followingTargetEvenIfNotSeen || !mob.m_21573_().m_26571_()) && mob.m_21444_(t.m_142538_());
    }
    @Override public void start() { mob.m_21573_().m_5624_(mob.m_5448_(), speedModifier); mob.m_21561_(true); ticksUntilNextAttack = 0; }
    @Override public void stop() { mob.m_21561_(false); mob.m_21573_().m_26573_(); }
    @Override public boolean requiresUpdateEveryTick() { return true; }
    @Override public void tick() {
        LivingEntity t = mob.m_5448_();
        if (t == null) return;
        mob.m_21563_().m_24960_(t, 30.0F, 30.0F);
        mob.m_21573_().m_5624_(t, speedModifier);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        double reach = mob.m_20205_() * 2.0F * mob.m_20205_() * 2.0F + t.m_20205_();
        if (mob.m_20280_(t) <= reach && ticksUntilNextAttack <= 0) {
            ticksUntilNextAttack = 20;
            mob.m_6674_(InteractionHand.MAIN_HAND);
            mob.m_7327_(t);
        }
    }
}
