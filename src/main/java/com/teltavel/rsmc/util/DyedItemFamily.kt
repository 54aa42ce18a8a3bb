/*
 * Groups sixteen items, one per dye colour, so code can handle a dyed set as one unit. [items] and
 * the companion's [props] list the colours in the same fixed order, so index i matches in both;
 * for example, index 3 is lightBlue in each.
 */
package com.teltavel.rsmc.util

import kotlin.reflect.KProperty1

import net.minecraft.world.level.ItemLike

class DyedItemFamily(
    val white: ItemLike,
    val orange: ItemLike,
    val magenta: ItemLike,
    val lightBlue: ItemLike,
    val yellow: ItemLike,
    val lime: ItemLike,
    val pink: ItemLike,
    val gray: ItemLike,
    val lightGray: ItemLike,
    val cyan: ItemLike,
    val purple: ItemLike,
    val blue: ItemLike,
    val brown: ItemLike,
    val green: ItemLike,
    val red: ItemLike,
    val black: ItemLike
) {
    companion object {
        // Property references in the same order as [items].
        val props: List<KProperty1<DyedItemFamily, ItemLike>> = listOf(
            DyedItemFamily::white,
            DyedItemFamily::orange,
            DyedItemFamily::magenta,
            DyedItemFamily::lightBlue,
            DyedItemFamily::yellow,
            DyedItemFamily::lime,
            DyedItemFamily::pink,
            DyedItemFamily::gray,
            DyedItemFamily::lightGray,
            DyedItemFamily::cyan,
            DyedItemFamily::purple,
            DyedItemFamily::blue,
            DyedItemFamily::brown,
            DyedItemFamily::green,
            DyedItemFamily::red,
            DyedItemFamily::black
        )
    }

    val items = listOf(
        white,
        orange,
        magenta,
        lightBlue,
        yellow,
        lime,
        pink,
        gray,
        lightGray,
        cyan,
        purple,
        blue,
        brown,
        green,
        red,
        black
    )
}
