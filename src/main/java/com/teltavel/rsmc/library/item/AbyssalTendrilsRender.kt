package com.teltavel.rsmc.library.item

import net.minecraft.client.renderer.RenderType

/** Tendrils are drawn cut out. */
object AbyssalTendrilsRender : () -> RenderType {
    /**
     * Looked up on every call; this object caches nothing.
     */
    override fun invoke(): RenderType = RenderType.m_110463_()
}
