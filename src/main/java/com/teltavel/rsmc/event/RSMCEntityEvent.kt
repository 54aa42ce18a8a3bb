/*
 * Open LivingEvent base shared by the package's drop, skill-screen, pickpocket and overlay events.
 */
package com.teltavel.rsmc.event

import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

open class RSMCEntityEvent(entity: LivingEntity) : LivingEvent(entity)
