package com.teltavel.rsmc.item

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * A note for items: the stack's "held" tag holds one of the noted item, and the note's count is
 * the number of items it stands for.
 */
class ItemBanknote(properties: Properties) : Item(properties) {

    /**
     * A note holding an item is named after it; otherwise the default name is kept.
     */
    override fun m_7626_(stack: ItemStack): Component =
        getHeldItem(stack)?.let { TranslatableComponent("item.rsmc.banknote.of", it.hoverName) } ?: super.m_7626_(stack)

    companion object {
        private const val HELD = "held"

        /** A note standing for [stack]'s items (the same count). */
        fun note(stack: ItemStack, note: Item): ItemStack = ItemStack(note, stack.count).also {
            // The held copy is set to 1 and the note carries the count. Five lobsters give a
            // 5-count note holding one lobster, and tryUnnote gives five back.
            it.orCreateTag.put(HELD, stack.copy().also { held -> held.count = 1 }.save(net.minecraft.nbt.CompoundTag()))
        }

        /** One of the noted item; null when [stack] is not a note. */
        fun getHeldItem(stack: ItemStack): ItemStack? =
            stack.tag?.takeIf { stack.item is ItemBanknote && it.contains(HELD) }?.let { ItemStack.of(it.getCompound(HELD)) }

        /** A new stack of the noted items of a note (same count), or a copy of [stack] when it is not a note. */
        fun tryUnnote(stack: ItemStack): ItemStack =
            getHeldItem(stack)?.takeIf { !it.isEmpty }?.also { it.count = stack.count } ?: stack.copy()
    }
}
