// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: a random stroll to a spot that is not water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) { super(mob, speed); }
    @Override protected Vec3 getPosition() {
        Vec3 v = super.getPosition();
        return mob.f_19853_.m_6425_(new BlockPos(v)).m_76178_() ? v : null;
    }
}
