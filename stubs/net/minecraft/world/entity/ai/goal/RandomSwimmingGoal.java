// Stand-in for Minecraft's RandomSwimmingGoal: a random stroll taken only while in water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class RandomSwimmingGoal extends RandomStrollGoal {
    public RandomSwimmingGoal(PathfinderMob mob, double speed, int interval) { super(mob, speed, interval); }
    @Override public boolean canUse() { return !mob.f_19853_.m_6425_(mob.m_142538_()).m_76178_() && super.canUse(); }
}
