/*
 * Runes are kept in the stack tag by material name: getItem writes them, getRunes matches them
 * back against the rune library, and reduceRunes clears the matching cost stacks.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.core.NonNullList
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.StringTag
import net.minecraft.nbt.Tag
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack

/**
 * A staff of one or more elemental runes ("runes" tag): while held it supplies those runes, so a
 * spell costs none of them.
 */
class ItemElementalStaff(properties: Properties) : ItemStaff(properties), RuneSaver {

    fun getItem(wood: WoodItemKit, vararg runes: RuneItemKit): ItemStack = getItem(wood).also { stack ->
        stack.orCreateTag.put("runes", ListTag().also { list -> runes.forEach { list.add(StringTag.valueOf(it.materialName)) } })
    }

    override fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: List<ItemStack>) {
        val supplied = getRunes(stack).map { it.rune }
        // A count of 0 on the given cost stacks removes those runes from what the caster pays, and
        // other runes stay as they are.
        runes.filter { it.item in supplied }.forEach { it.count = 0 }
    }

    /** One stack per wood and elemental rune. */
    override fun m_6787_(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        // Each wood is paired with one elemental rune at a time, so no creative stack holds two
        // runes.
        if (allowedIn(group)) ItemLibrary.Wood.forEach { wood -> ItemLibrary.Rune.elemental.forEach { items.add(getItem(wood, it)) } }
    }

    companion object {
        fun getRunes(stack: ItemStack): List<RuneItemKit> {
            val list = stack.tag?.getList("runes", Tag.TAG_STRING.toInt()) ?: return emptyList()
            // Names that match no rune are dropped, so an unknown name shortens the list instead
            // of failing.
            return (0 until list.size).mapNotNull { i -> ItemLibrary.Rune.firstOrNull { it.materialName == list.getString(i) } }
        }
    }
}
