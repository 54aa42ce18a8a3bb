// Stand-in for Minecraft's PathfinderMob: a mob that walks to places.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }
    public float getWalkTargetValue(BlockPos pos) { return 0.0F; }
    public float m_21692_(BlockPos pos) { return getWalkTargetValue(pos); }
    public boolean isPathFinding() { return !m_21573_().m_26571_(); }
}
