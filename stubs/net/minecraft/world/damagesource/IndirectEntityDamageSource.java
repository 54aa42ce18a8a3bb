// Stand-in for Minecraft's IndirectEntityDamageSource: damage by something (a projectile) on behalf of an owner.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity owner;
    public IndirectEntityDamageSource(String msgId, Entity direct, Entity owner) { super(msgId, direct); this.owner = owner; }
    @Override public Entity getDirectEntity() { return f_19391_; }
    @Override public Entity getEntity() { return owner; }
}
