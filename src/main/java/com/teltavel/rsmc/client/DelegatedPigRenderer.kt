/*
 * Renders pigs as PigRenderer does, except that m_5478_ returns the texture of the entity's rsmc
 * variant and uses the superclass result when the variant or its texture is null.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.data.rsmc

import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.PigRenderer
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.animal.Pig

private class DelegatedPigRenderer(context: EntityRendererProvider.Context) : PigRenderer(context) {

    override fun m_5478_(entity: Pig): ResourceLocation {
        return entity.rsmc.variant?.texture ?: super.m_5478_(entity)
    }
}
