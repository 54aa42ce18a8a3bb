/*
 * Drops a single fixed ItemStack, drawing how many from DropData and optionally announcing it.
 * getResult asks item.getStacks for the stacks of the drawn count and, when data.announce is set,
 * adds one announcement built from the same count. The companion builds an ItemDrop from JSON
 * readable as ItemStackDef, and toDef converts back.
 */
package com.teltavel.rsmc.droptable.provider

import com.google.gson.JsonElement
import com.teltavel.rsmc.attempt
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.SpecialDeserializer
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.item.ItemStack
import kotlin.Pair

data class ItemDrop(
    val item: ItemStack,
) : DropProvider {
    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        // Returns EMPTY when item.m_41619_() is true, before any random count is drawn.
        if (item.m_41619_()) return DropResult.EMPTY
        // The count is drawn once and reused by getAnnouncements, so the message matches the
        // stacks given.
        val count = data.randomCount(context.random)
        val items = item.getStacks(count)

        return if (data.announce) {
            DropResult(
                items = items,
                announcements = getAnnouncements(count)
            )
        } else DropResult(
            items = items
        )
    }

    private fun getAnnouncements(count: Int): List<Pair<ItemStack, Component>> {
        return listOf(
            Pair(item, TextComponent("").apply {
                // A count of 1 gives no prefix. A count of 5 passes "5x " to m_130946_ before
                // item.m_41611_() is passed to m_7220_.
                if (count != 1) {
                    m_130946_("${count}x ")
                }

                m_7220_(item.m_41611_())
            })
        )
    }

    override fun toDef(): ItemStackDef {
        return item.toItemStackDef()
    }

    companion object : SpecialDeserializer<DropProvider> {
        override fun deserialize(input: JsonElement, manager: PluginManager): ItemDrop? {
            return manager.gson.attempt(input, ItemStackDef::class)?.itemStack?.let { ItemDrop(it) }
        }
    }
}
