/*
 * Each invocation builds a new ItemMeleeWeapon from fresh Item.Properties, with m_41491_ given the
 * melee-weapons group. It is then tinted with the common wood color and the gray base color.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

import net.minecraft.world.item.Item

internal object ItemGraniteMaulSupplier : () -> ItemMeleeWeapon by {
    ItemMeleeWeapon(Item.Properties().m_41491_(ItemGroups.meleeWeapons))
        .tint(Colors.Wood.common.first, Colors.gray.base)
}
