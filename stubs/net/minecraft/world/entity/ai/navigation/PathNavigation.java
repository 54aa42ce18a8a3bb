// Stand-in for Minecraft's PathNavigation: walks its mob along a path, node by node, through its move control.
// Paths here go straight to the target block (no obstacle search); targets beyond the follow range get none.
package net.minecraft.world.entity.ai.navigation;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected Path path;
    protected double speedModifier;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }

    /**
     * accuracy is ignored, but Minecraft accepts paths that end within that many blocks of the
     * target.
     */
    public Path createPath(BlockPos pos, int accuracy) {
        if (pos == null) return null;
        double range = mob.m_21051_(Attributes.f_22277_) == null ? 16.0 : mob.m_21133_(Attributes.f_22277_);
        if (mob.m_20182_().m_82554_(net.minecraft.world.phys.Vec3.m_82512_(pos)) > range + 16.0) return null;
        return new Path(List.of(pos), pos, true);
    }
    public Path m_7864_(BlockPos pos, int accuracy) { return createPath(pos, accuracy); }
    public Path createPath(Entity e, int accuracy) { return m_7864_(e.m_142538_(), accuracy); }
    public Path m_6570_(Entity e, int accuracy) { return createPath(e, accuracy); }
    public boolean moveTo(double x, double y, double z, double speed) { return m_26536_(m_7864_(new BlockPos(x, y, z), 1), speed); }
    public boolean m_26519_(double x, double y, double z, double speed) { return moveTo(x, y, z, speed); }
    public boolean moveTo(Entity e, double speed) { Path p = m_6570_(e, 1); return p != null && m_26536_(p, speed); }
    public boolean moveTo(Path p, double speed) {
        if (p == null) { path = null; return false; }
        path = p;
        speedModifier = speed;
        return !p.m_77392_();
    }
    public boolean m_26536_(Path p, double speed) { return moveTo(p, speed); }
    public boolean isDone() { return path == null || path.m_77392_(); }
    public boolean m_26571_() { return isDone(); }
    public void stop() { path = null; }
    public void m_26573_() { stop(); }

    /** Heads for the next node; a node within half a block counts as reached. */
    public void tick() {
        if (m_26571_()) return;
        BlockPos n = path.m_77400_();
        double tx = n.m_123341_() + 0.5, tz = n.m_123343_() + 0.5, dx = tx - mob.m_20185_(), dz = tz - mob.m_20189_();
        // Reach is a fixed half-block horizontal radius, but Minecraft sizes it from the mob's
        // width, also checks height, and stops when the mob is stuck.
        if (dx * dx + dz * dz < 0.25) { path.m_77374_(); if (m_26571_()) return; n = path.m_77400_(); tx = n.m_123341_() + 0.5; tz = n.m_123343_() + 0.5; }
        mob.m_21566_().m_6849_(tx, n.m_123342_(), tz, speedModifier);
    }
    public void m_7638_() { tick(); }
}
