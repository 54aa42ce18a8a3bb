// Stand-in for Minecraft's Projectile: an entity fired by an owner (kept by UUID), with shooting helpers.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void setOwner(Entity owner) { cachedOwner = owner; ownerUUID = owner == null ? null : owner.m_142081_(); }
    public void m_5602_(Entity owner) { setOwner(owner); }
    /** The owner, found again by UUID in the level when not at hand. */
    public Entity getOwner() {
        if (cachedOwner != null && !cachedOwner.m_146910_()) return cachedOwner;
        if (ownerUUID != null && f_19853_ != null)
            for (Entity e : f_19853_.getAllEntities()) if (ownerUUID.equals(e.m_142081_())) return cachedOwner = e;
        return null;
    }
    public Entity m_37282_() { return getOwner(); }

    /** Sets its motion along (x, y, z) at a velocity, spread by inaccuracy, and turns it to face that way. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        Vec3 v = new Vec3(x / len + f_19796_.nextGaussian() * 0.0075 * inaccuracy, y / len + f_19796_.nextGaussian() * 0.0075 * inaccuracy,
                z / len + f_19796_.nextGaussian() * 0.0075 * inaccuracy);
        v = new Vec3(v.f_82479_ * velocity, v.f_82480_ * velocity, v.f_82481_ * velocity);
        m_20256_(v);
        double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, h)));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { shoot(x, y, z, velocity, inaccuracy); }
    /** Shoots along a shooter's view rotation, adding the shooter's own motion. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        float r = (float) Math.PI / 180F;
        double x = -Math.sin(yRot * r) * Math.cos(xRot * r), y = -Math.sin((xRot + zOffset) * r), z = Math.cos(yRot * r) * Math.cos(xRot * r);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 s = shooter.m_20184_(), v = m_20184_();
        m_20334_(v.f_82479_ + s.f_82479_, v.f_82480_ + (shooter.m_20096_() ? 0.0 : s.f_82480_), v.f_82481_ + s.f_82481_);
    }
    public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) { shootFromRotation(shooter, xRot, yRot, zOffset, velocity, inaccuracy); }
    protected boolean canHitEntity(Entity e) { return !e.m_5833_() && e.m_6084_() && e != getOwner(); }
    protected boolean m_5603_(Entity e) { return canHitEntity(e); }

    @Override protected void addAdditionalSaveData(CompoundTag tag) { if (ownerUUID != null) tag.putUUID("Owner", ownerUUID); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.hasUUID("Owner")) { ownerUUID = tag.getUUID("Owner"); cachedOwner = null; } }
}
