/*
 * Builds the rune essence portal block from a material, with the settings below. The block is
 * bound to the essence rune altar dimension at construction. It is then tinted with the shared
 * portal colour and given its render type.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockRuneEssencePortal
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

object BlockPortalRuneEssenceSupplier : () -> BlockRuneEssencePortal {
    override fun invoke(): BlockRuneEssencePortal {
        return BlockBehaviour.Properties.m_60939_(Material.f_76298_)
            .m_60953_ { 15 }
            .m_60913_(-1.0f, 10000.0f)
            .m_60955_()
            .let { BlockRuneEssencePortal(it, RuneAltarDimensions.essence) }
            .tint(Colors.essencePortal)
            .renderType(BlockPortalRuneEssenceRenderType)
    }
}
