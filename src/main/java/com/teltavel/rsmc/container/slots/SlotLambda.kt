/*
 * Slot that runs onChange after super.m_6654_. When isValid or canTake is given, it replaces the
 * base answer of m_5857_ or m_8010_.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/** A slot that calls onChange whenever its stack changes. */
class SlotLambda(
    container: Container,
    index: Int,
    x: Int,
    y: Int,
    private val onChange: () -> Unit,
    private val isValid: ((ItemStack) -> Boolean)?,
    private val canTake: ((Player) -> Boolean)?,
) : Slot(container, index, x, y) {
    override fun m_6654_() {
        super.m_6654_()
        onChange()
    }

    /**
     * A null lambda falls back to the base Slot's answer, so passing null keeps the default check.
     */
    override fun m_5857_(stack: ItemStack): Boolean = isValid?.invoke(stack) ?: super.m_5857_(stack)

    override fun m_8010_(player: Player): Boolean = canTake?.invoke(player) ?: super.m_8010_(player)
}
