/*
 * Each invocation builds a new cooking Item, sets its healing to 60, then tints it with the
 * cooked-food color.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.healing
import com.teltavel.rsmc.library.tint

import net.minecraft.world.item.Item

internal object ItemCookedBirdSupplier : () -> Item by {
    Item(Props.cooking).also { it.healing = 60f }.tint(Colors.cookedFood)
}
