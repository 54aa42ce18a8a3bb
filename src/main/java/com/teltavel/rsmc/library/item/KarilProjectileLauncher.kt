/*
 * Builds a new ItemProjectileLauncher on every call, using ItemLibrary.barrowsProps and
 * ProjectileType.BOLT_RACK with fixed float and long arguments.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemProjectileLauncher
import com.teltavel.rsmc.item.ProjectileType
import net.minecraft.world.item.Item

internal object KarilProjectileLauncher : () -> Item {
    override fun invoke(): Item = ItemProjectileLauncher(
            ItemLibrary.barrowsProps,
            ProjectileType.BOLT_RACK,
            2.5F,
            48L
    )
}
