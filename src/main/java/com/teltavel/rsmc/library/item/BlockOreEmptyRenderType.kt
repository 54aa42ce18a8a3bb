/*
 * Supplies the render type that BlockOreEmptySupplier assigns to the empty ore block.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.client.renderer.RenderType

object BlockOreEmptyRenderType : () -> RenderType {
    override fun invoke(): RenderType {
        return RenderType.m_110457_()
    }
}
