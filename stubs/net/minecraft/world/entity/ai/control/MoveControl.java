// Stand-in for Minecraft's MoveControl: walks its mob toward a wanted position, or strafes, each tick (no collision).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ, speedModifier;
    protected float strafeForwards, strafeRight;
    protected Operation operation = Operation.WAIT;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x; wantedY = y; wantedZ = z; speedModifier = speed;
        if (operation != Operation.JUMPING) operation = Operation.MOVE_TO;
    }
    public void m_6849_(double x, double y, double z, double speed) { setWantedPosition(x, y, z, speed); }
    public void strafe(float forwards, float right) { operation = Operation.STRAFE; strafeForwards = forwards; strafeRight = right; speedModifier = 0.25; }

    /**
     * Moves the mob by setting its position directly, at most speed blocks a tick, where Minecraft
     * sets the mob's speed and forward or strafe input and lets movement physics move it, jumping
     * when needed.
     */
    public void tick() {
        double speed = speedModifier * mob.m_21133_(Attributes.f_22279_);
        if (operation == Operation.STRAFE) {
            float f = strafeForwards, r = strafeRight, len = (float) Math.sqrt(f * f + r * r);
            if (len < 1.0F) len = 1.0F;
            double yaw = Math.toRadians(mob.m_146908_()), sin = Math.sin(yaw), cos = Math.cos(yaw);
            double fs = f / len * speed, rs = r / len * speed;
            mob.m_6034_(mob.m_20185_() + rs * cos - fs * sin, mob.m_20186_(), mob.m_20189_() + fs * cos + rs * sin);
            operation = Operation.WAIT;
        } else if (operation == Operation.MOVE_TO) {
            double dx = wantedX - mob.m_20185_(), dz = wantedZ - mob.m_20189_(), dy = wantedY - mob.m_20186_();
            double dist = Math.sqrt(dx * dx + dz * dz);
            if (dist < 2.5E-4 && Math.abs(dy) < 1.0E-4) { operation = Operation.WAIT; return; }
            mob.m_146922_((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
            double step = Math.min(speed, dist);
            double ny = Math.abs(dy) <= 1.0 ? wantedY : mob.m_20186_() + Math.signum(dy) * Math.min(Math.abs(dy), speed);
            if (dist > 0) mob.m_6034_(mob.m_20185_() + dx / dist * step, ny, mob.m_20189_() + dz / dist * step);
            else mob.m_6034_(mob.m_20185_(), ny, mob.m_20189_());
            if (dist - step < 1.0E-3) operation = Operation.WAIT;
        }
    }
    public void m_8126_() { tick(); }

    protected enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }
}
