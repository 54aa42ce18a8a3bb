// Stand-in for Minecraft's LookAtPlayerGoal: now and then looks at the nearest entity of a class within range,
// for 40 to 80 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected Entity lookAt;
    protected final float lookDistance, probability;
    private int lookTime;
    protected final Class<? extends LivingEntity> lookAtType;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance) { this(mob, type, distance, 0.02F); }
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance, float probability) {
        this.mob = mob; this.lookAtType = type; this.lookDistance = distance; this.probability = probability;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override public boolean canUse() {
        if (mob.m_21187_().nextFloat() >= probability) return false;
        if (mob.m_5448_() != null) lookAt = mob.m_5448_();
        else {
            lookAt = null;
            double best = lookDistance * lookDistance;
            // Every entity of the class in this box except the mob counts, unlike Minecraft, which
            // filters candidates through targeting conditions such as line of sight.
            List<? extends LivingEntity> near = mob.f_19853_.m_45976_(lookAtType, mob.m_142469_().m_82377_(lookDistance, 3.0, lookDistance));
            for (LivingEntity e : near) {
                if (e == mob) continue;
                double d = mob.m_20280_(e);
                if (d <= best) { best = d; lookAt = e; }
            }
        }
        return lookAt != null;
    }
    @Override public boolean canContinueToUse() {
        return lookAt.m_6084_() && mob.m_20280_(lookAt) <= (double) (lookDistance * lookDistance) && lookTime > 0;
    }
    @Override public void start() { lookTime = adjustedTickDelay(40 + mob.m_21187_().nextInt(40)); }
    @Override public void stop() { lookAt = null; }
    @Override public void tick() {
        if (lookAt.m_6084_()) mob.m_21563_().m_24946_(lookAt.m_20185_(), lookAt.m_20188_(), lookAt.m_20189_());
        lookTime--;
    }
}
