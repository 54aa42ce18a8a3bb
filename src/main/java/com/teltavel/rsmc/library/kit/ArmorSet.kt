/*
 * Groups seven items, one per equipment or accessory piece, as one value.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.item.Item

data class ArmorSet(
    val boots: Item,
    val legs: Item,
    val chest: Item,
    val head: Item,
    val gloves: Item,
    val shield: Item,
    val cape: Item,
)
