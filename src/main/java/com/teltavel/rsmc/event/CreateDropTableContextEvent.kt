/*
 * Carries an entity, a target, an optional drop source and a luck value that listeners may
 * reassign; it cannot be cancelled.
 */
package com.teltavel.rsmc.event

import com.teltavel.rsmc.droptable.DropSource
import net.minecraft.world.entity.LivingEntity

class CreateDropTableContextEvent(entity: LivingEntity, val target: LivingEntity, var luck: Float, val source: DropSource?) :
    RSMCEntityEvent(entity) {
    override fun isCancelable() = false
}
