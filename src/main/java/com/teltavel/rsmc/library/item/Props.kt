/*
 * Hands out item properties for each item group. Each getter builds a new Properties object from
 * its group on every access, so no two callers share one. Only empty is created once, and it
 * returns the same instance every time.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

/**
 * An object containing properties for [ItemGroups].
 */
object Props {
    val cooking : Item.Properties get() = ItemGroups.cooking.getProps()
    val smithing : Item.Properties get() = ItemGroups.smithing.getProps()
    val crafting : Item.Properties get() = ItemGroups.crafting.getProps()
    val magic : Item.Properties get() = ItemGroups.magic.getProps()
    val herblore : Item.Properties get() = ItemGroups.herblore.getProps()
    val farming : Item.Properties get() = ItemGroups.farming.getProps()
    val fletching : Item.Properties get() = ItemGroups.fletching.getProps()
    val tools : Item.Properties get() = ItemGroups.tools.getProps()
    val empty : Item.Properties = Item.Properties()
}
