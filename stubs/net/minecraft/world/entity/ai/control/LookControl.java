// Stand-in for Minecraft's LookControl: turns its mob's head toward a wanted point, a limited amount per tick.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    protected final Mob mob;
    protected float yMaxRotSpeed, xMaxRotAngle;
    protected int lookAtCooldown;
    protected double wantedX, wantedY, wantedZ;

    public LookControl(Mob mob) { this.mob = mob; }

    public void setLookAt(Entity e, float yMax, float xMax) { m_24950_(e.m_20185_(), e instanceof LivingEntity ? e.m_20188_() : (e.m_142469_().minY + e.m_142469_().maxY) / 2.0, e.m_20189_(), yMax, xMax); }
    /**
     * The limits are fixed here, but Minecraft takes them from the mob's head-turn speed and
     * maximum head pitch.
     */
    public void setLookAt(double x, double y, double z) { m_24950_(x, y, z, 10.0F, 40.0F); }
    public void m_24946_(double x, double y, double z) { setLookAt(x, y, z); }
    public void setLookAt(double x, double y, double z, float yMax, float xMax) { wantedX = x; wantedY = y; wantedZ = z; yMaxRotSpeed = yMax; xMaxRotAngle = xMax; lookAtCooldown = 2; }
    public void m_24950_(double x, double y, double z, float yMax, float xMax) { setLookAt(x, y, z, yMax, xMax); }

    /**
     * Unlike Minecraft, idle ticks keep the pitch as it was, and the head is never clamped to the
     * body.
     */
    public void tick() {
        if (lookAtCooldown > 0) {
            lookAtCooldown--;
            double dx = wantedX - mob.m_20185_(), dy = wantedY - mob.m_20188_(), dz = wantedZ - mob.m_20189_();
            float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
            float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
            mob.f_20885_ = rotateTowards(mob.f_20885_, yaw, yMaxRotSpeed);
            mob.m_146926_(rotateTowards(mob.m_146909_(), pitch, xMaxRotAngle));
        } else {
            mob.f_20885_ = rotateTowards(mob.f_20885_, mob.f_20883_, 10.0F);
        }
    }
    public void m_8128_() { tick(); }
    protected static float rotateTowards(float from, float to, float max) {
        float d = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-max, Math.min(max, d));
    }
}
