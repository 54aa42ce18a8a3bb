/*
 * Holds what one drop produced: the item stacks to hand out and, paired with a stack, the message
 * announcing it. Both lists default to empty.
 */
package com.teltavel.rsmc.droptable.provider

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack
import kotlin.Pair

data class DropResult(
    val items: List<ItemStack> = emptyList(),
    val announcements: List<Pair<ItemStack, Component>> = emptyList()
) {
    companion object {
        val EMPTY = DropResult(
            items = emptyList(),
            announcements = emptyList()
        )

        /**
         * Joins all items and all announcements in list order. An empty input list gives a result
         * equal to EMPTY.
         */
        fun flatten(list: List<DropResult>): DropResult {
            return DropResult(
                items = list.flatMap { it.items },
                announcements = list.flatMap { it.announcements }
            )
        }
    }
}
