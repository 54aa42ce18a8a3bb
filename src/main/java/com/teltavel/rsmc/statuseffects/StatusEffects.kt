/*
 * Loads status effects by id and passes applying, removing and looking up effect instances to a
 * living entity's status-effect capability. When getFor gives null for the entity, applying and
 * removing do nothing and the lookup returns null.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import net.minecraft.world.entity.LivingEntity

/** Status effects by id, loaded under "statusEffects". */
object StatusEffects : StringValueDataManager<StatusEffect>("statusEffects", StatusEffect.Def::class) {
    fun applyStatusEffectToEntity(effect: StatusEffectInstance, entity: LivingEntity) {
        Capabilities.statusEffects.getFor(entity)?.apply(entity, effect)
    }

    fun removeStatusEffectFromEntity(id: String, entity: LivingEntity) {
        Capabilities.statusEffects.getFor(entity)?.remove(entity, id)
    }

    fun getStatusEffectFromEntity(id: String, entity: LivingEntity): StatusEffectInstance? =
        Capabilities.statusEffects.getFor(entity)?.get(id)
}
