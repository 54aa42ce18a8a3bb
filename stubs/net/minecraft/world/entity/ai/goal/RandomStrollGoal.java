// Stand-in for Minecraft's RandomStrollGoal: now and then walks to a random spot up to ten blocks away.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected double wantedX, wantedY, wantedZ;
    protected final double speedModifier;
    protected int interval;

    public RandomStrollGoal(PathfinderMob mob, double speed) { this(mob, speed, 120); }
    public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
        this.mob = mob; this.speedModifier = speed; this.interval = interval;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override public boolean canUse() {
        if (mob.m_21187_().nextInt(adjustedTickDelay(interval)) != 0) return false;
        Vec3 v = getPosition();
        if (v == null) return false;
        wantedX = v.f_82479_; wantedY = v.f_82480_; wantedZ = v.f_82481_;
        return true;
    }
    /** A random spot within ten blocks across and seven up or down. */
    protected Vec3 getPosition() {
        // Never null here; Minecraft's version seeks a walkable spot and may give null.
        java.util.Random r = mob.m_21187_();
        return new Vec3(mob.m_20185_() + r.nextInt(21) - 10, mob.m_20186_() + r.nextInt(15) - 7, mob.m_20189_() + r.nextInt(21) - 10);
    }
    @Override public boolean canContinueToUse() { return !mob.m_21573_().m_26571_(); }
    @Override public void start() { mob.m_21573_().m_26519_(wantedX, wantedY, wantedZ, speedModifier); }
    @Override public void stop() { mob.m_21573_().m_26573_(); }
}
