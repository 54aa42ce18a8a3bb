package com.teltavel.rsmc.item

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * A held item that lowers the runes a spell costs, by shrinking the matching stacks of [runes].
 */
interface RuneSaver {
    /**
     * Changes the given stacks in place; nothing is returned.
     */
    fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: List<ItemStack>)
}
