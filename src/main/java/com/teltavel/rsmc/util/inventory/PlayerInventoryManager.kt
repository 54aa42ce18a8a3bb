package com.teltavel.rsmc.util.inventory

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import kotlin.math.min

/** Same item and same tag; counts are not compared. */
fun areItemStacksEqual(a: ItemStack, b: ItemStack): Boolean = a.item == b.item && a.tag == b.tag

/**
 * Adds, counts and takes items in a player's inventory (main slots, armour and offhand) and its ammo slot.
 */
class PlayerInventoryManager(val player: Player) {
    private val inventory get() = player.inventory

    /**
     * The ammo slot comes last, so consumeItem takes from it only after every inventory slot.
     */
    private val slots get() = (0 until inventory.containerSize).map { inventory.getItem(it) } + player.getRsmc().equipment.inventory.ammo

    /**
     * Only the main slots count here, not armour, offhand or the ammo slot.
     */
    val hasEmptySlots: Boolean get() = inventory.items.any { it.isEmpty }

    /** Adds a copy of the stack; whatever does not fit is dropped at the player's feet. */
    fun addItem(stack: ItemStack) {
        if (stack.isEmpty) return
        val copy = stack.copy()
        // add may take part of copy and shrink it; whatever is left is dropped. Working on a copy
        // leaves the caller's stack untouched.
        if (!inventory.add(copy) && !copy.isEmpty) player.drop(copy, false)
    }

    fun getCount(predicate: (ItemStack) -> Boolean): Int = slots.filter { !it.isEmpty && predicate(it) }.sumOf { it.count }

    fun getCount(stack: ItemStack): Int = getCount { areItemStacksEqual(it, stack) }

    /**
     * By default this asks for at least the stack's own count. Counts are summed across every
     * matching slot.
     */
    fun hasItem(stack: ItemStack, count: Int = stack.count): Boolean = getCount(stack) >= count

    /** Takes up to count matching items and returns how many were taken. */
    fun consumeItem(count: Int, predicate: (ItemStack) -> Boolean): Int {
        var left = count
        for (stack in slots) {
            if (left <= 0) break
            if (stack.isEmpty || !predicate(stack)) continue
            val taken = min(left, stack.count)
            // The slot's stack is shrunk directly rather than replaced.
            stack.shrink(taken)
            left -= taken
        }
        // Less than count when too few matched. A count of 0 or below takes nothing and returns 0.
        return count - left
    }

    /** Takes the stack's count of items matching it. */
    fun consumeItem(stack: ItemStack): Int = consumeItem(stack.count) { areItemStacksEqual(it, stack) }

    /** Shrinks this very stack (one the player holds); creative players keep it. */
    fun consumeItem(stack: ItemStack, count: Int) {
        if (!player.isCreative) stack.shrink(count)
    }
}
