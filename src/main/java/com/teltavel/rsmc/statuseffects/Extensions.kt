/*
 * Extension functions on LivingEntity that delegate apply, remove and lookup by id to the
 * StatusEffects registry; only tryApplyStatusEffect checks the registered effect's scripts first.
 */
package com.teltavel.rsmc.statuseffects

import net.minecraft.world.entity.LivingEntity
import java.util.UUID

fun LivingEntity.tryApplyStatusEffect(id: String, spacing: Int, uuid: UUID, data: Map<String, Any?>) {
    // Effects are only applied on the server side; on the client this call does nothing.
    if (!this.level.isClientSide) {
        val statusEffect = StatusEffects[id]

        // An unregistered id makes this null, which is not true, so nothing is applied.
        if (statusEffect?.shouldEffectBeApplied(this, this.level) != true) {
            return
        }

        applyStatusEffect(StatusEffectInstance(id, spacing, uuid, data))
    }
}

fun LivingEntity.applyStatusEffect(effect: StatusEffectInstance) {
    StatusEffects.applyStatusEffectToEntity(effect, this)
}

fun LivingEntity.removeStatusEffect(id: String) {
    StatusEffects.removeStatusEffectFromEntity(id, this)
}

fun LivingEntity.getStatusEffect(id: String): StatusEffectInstance? {
    return StatusEffects.getStatusEffectFromEntity(id, this)
}

fun LivingEntity.hasStatusEffect(id: String): Boolean {
    return this.getStatusEffect(id) != null
}
