package com.teltavel.rsmc.magic.charm

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/** The charm on [stack], worn by [entity], acting with [power]. */
class CharmEventContext(val charm: Charm, val power: Double, val entity: LivingEntity, val stack: ItemStack) {
    /** Spends charges from the stack. */
    fun useCharges(amount: Int) = charm.useCharges(stack, amount)
}
