/*
 * Each invocation builds a new ItemHammer from Props.tools with m_41487_(1) and m_41503_(250). The
 * hammer also takes the value 1 and the result of Blocks.f_50652_.m_5456_(). It is then tinted
 * through a ToolColor3D made from the oak wood color and the uncharged rune color.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.library.item.colors.ToolColor3D
import com.teltavel.rsmc.library.tint

import net.minecraft.world.level.block.Blocks

internal object ItemHammerStoneSupplier : () -> ItemHammer by {
    ItemHammer(Props.tools.m_41487_(1).m_41503_(250), 1, Blocks.f_50652_.m_5456_())
        .tint(
            colorDelegate = ToolColor3D(Colors.Wood.oak.first,
                Colors.Rune.uncharged
            ))
}
