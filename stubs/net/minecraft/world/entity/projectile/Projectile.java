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
        // Searches on either side; Minecraft looks the UUID up only in a server level.
        if (ownerUUID != null && f_19853_ != null)
            for (Entity e : f_19853_.getAllEntities()) if (ownerUUID.equals(e.m_142081_())) return cachedOwner = e;
        return null;
    }
    public Entity m_37282_() { return getOwner(); }


    @Override protected void addAdditionalSaveData(CompoundTag tag) { if (ownerUUID != null) tag.putUUID("Owner", ownerUUID); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.hasUUID("Owner")) { ownerUUID = tag.getUUID("Owner"); cachedOwner = null; } }
}
