/*
 * Marker event for an entity that carries nothing beyond the entity itself.
 */
package com.teltavel.rsmc.event

import net.minecraft.world.entity.LivingEntity

class OpenedSkillsEvent(entity: LivingEntity) : RSMCEntityEvent(entity)
