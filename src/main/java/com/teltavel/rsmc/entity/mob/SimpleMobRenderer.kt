/*
 * Draws any mob with the given model and shadow, and returns the same texture for every entity;
 * per-entity textures need a subclass that overrides getTextureLocation.
 */
package com.teltavel.rsmc.entity.mob

import net.minecraft.client.model.EntityModel
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.MobRenderer
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Mob

/** A mob renderer with one fixed texture. */
open class SimpleMobRenderer<T : Mob, M : EntityModel<T>>(
    context: EntityRendererProvider.Context,
    model: M,
    shadowRadius: Float,
    private val texture: ResourceLocation,
) : MobRenderer<T, M>(context, model, shadowRadius) {
    override fun getTextureLocation(entity: T): ResourceLocation = texture
}
