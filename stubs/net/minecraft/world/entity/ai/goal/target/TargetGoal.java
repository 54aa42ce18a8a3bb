// Stand-in for Minecraft's TargetGoal: keeps a mob's target while it stays attackable and in range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    protected LivingEntity targetMob;

    public TargetGoal(Mob mob, boolean mustSee) { this.mob = mob; this.mustSee = mustSee; }

    protected double getFollowDistance() { return mob.m_21133_(Attributes.f_22277_); }
    @Override public boolean canContinueToUse() {
        LivingEntity t = mob.m_5448_();
        if (t == null) t = targetMob;
        if (t == null || !mob.m_6779_(t)) return false;
        double d = getFollowDistance();
        if (mob.m_20280_(t) > d * d) return false;
        // Drops the target on its first unseen tick, but Minecraft keeps it through a number of
        // unseen ticks first.
        if (mustSee && !mob.m_21574_().m_148306_(t)) return false;
        mob.m_6710_(t);
        return true;
    }
    @Override public void stop() { mob.m_6710_(null); targetMob = null; }
    /** Whether a candidate may become the target. */
    protected boolean canAttack(LivingEntity target) {
        return target != null && target != mob && mob.m_6779_(target) && (!mustSee || mob.m_21574_().m_148306_(target));
    }
}
