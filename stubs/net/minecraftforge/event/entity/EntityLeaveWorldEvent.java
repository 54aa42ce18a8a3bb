// Stand-in for Forge's EntityLeaveWorldEvent: posted when an entity leaves a level.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityLeaveWorldEvent extends EntityEvent {
    private final Level world;
    public EntityLeaveWorldEvent(Entity entity, Level world) { super(entity); this.world = world; }
    public Level getWorld() { return world; }
}
