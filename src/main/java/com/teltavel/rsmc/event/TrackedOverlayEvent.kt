/*
 * Starts with an empty overlay list, which listeners fill for the entity.
 */
package com.teltavel.rsmc.event

import com.teltavel.rsmc.skill.TrackedOverlay
import net.minecraft.world.entity.LivingEntity

class TrackedOverlayEvent(entity: LivingEntity) : RSMCEntityEvent(entity) {
    val overlays = mutableListOf<TrackedOverlay>()
}
