// Stand-in for Minecraft's NearestAttackableTargetGoal: now and then targets the nearest attackable entity of a class.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) { this(mob, type, 10, mustSee, false, null); }
    /**
     * This stub ignores mustReach and the selector, which Minecraft uses to filter candidates, and
     * does not halve interval as Minecraft does.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean mustSee, boolean mustReach, java.util.function.Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = type;
        this.randomInterval = interval;
        setFlags(EnumSet.of(Flag.TARGET));
    }
    @Override public boolean canUse() {
        if (randomInterval > 0 && mob.m_21187_().nextInt(randomInterval) != 0) return false;
        double d = getFollowDistance(), best = d * d;
        targetMob = null;
        for (T e : mob.f_19853_.m_45976_(targetType, mob.m_142469_().m_82377_(d, 4.0, d))) {
            if (!canAttack(e)) continue;
            double dist = mob.m_20280_(e);
            if (dist < best) { best = dist; targetMob = e; }
        }
        return targetMob != null;
    }
    @Override public void start() { mob.m_6710_(targetMob); }
}
