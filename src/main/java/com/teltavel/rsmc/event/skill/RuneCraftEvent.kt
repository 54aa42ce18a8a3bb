/*
 * Reports a rune crafted from a fixed essence count. amountCrafted stays mutable, and
 * cancelability is not overridden.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.library.kit.RuneItemKit

import net.minecraft.world.entity.LivingEntity

class RuneCraftEvent(
    entity: LivingEntity,
    val rune: RuneItemKit,
    val essenceUsed: Int,
    var amountCrafted: Int,
) : RSMCEntityEvent(entity)
