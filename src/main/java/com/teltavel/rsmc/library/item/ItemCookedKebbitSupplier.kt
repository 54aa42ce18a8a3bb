/*
 * Each invocation builds a new cooking Item, sets its healing to 80, then tints it with the
 * cooked-food color.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.healing
import com.teltavel.rsmc.library.tint

import net.minecraft.world.item.Item

internal object ItemCookedKebbitSupplier : () -> Item by {
    Item(Props.cooking).also { it.healing = 80f }.tint(Colors.cookedFood)
}
