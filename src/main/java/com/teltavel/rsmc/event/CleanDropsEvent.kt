/*
 * Carries a living entity, its drop table context and a mutable item list that listeners can edit.
 */
package com.teltavel.rsmc.event

import com.teltavel.rsmc.droptable.DropTableContext
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class CleanDropsEvent(entity: LivingEntity, val context: DropTableContext, val items: MutableList<ItemStack>) : RSMCEntityEvent(entity)
