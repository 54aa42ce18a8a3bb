// Stand-in for Forge's LivingEvent: an event about a living entity (getEntity gives it as a LivingEntity).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingEvent extends EntityEvent {
    private final LivingEntity entityLiving;
    public LivingEvent(LivingEntity entity) { super(entity); this.entityLiving = entity; }
    public LivingEntity getEntityLiving() { return entityLiving; }
    @Override public LivingEntity getEntity() { return entityLiving; }

    /** Posted at the start of each living entity's tick; canceling skips the tick. */
    @Cancelable
    public static class LivingUpdateEvent extends LivingEvent {
        public LivingUpdateEvent(LivingEntity e) { super(e); }
    }
    public static class LivingJumpEvent extends LivingEvent {
        public LivingJumpEvent(LivingEntity e) { super(e); }
    }
}
