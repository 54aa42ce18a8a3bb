// Stand-in for Minecraft's EntityDamageSource: damage dealt by an entity.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EntityDamageSource extends DamageSource {
    protected final Entity f_19391_;
    public EntityDamageSource(String msgId, Entity entity) { super(msgId); this.f_19391_ = entity; }
    @Override public Entity getEntity() { return f_19391_; }
}
