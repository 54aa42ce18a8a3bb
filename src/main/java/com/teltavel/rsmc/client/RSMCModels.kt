package com.teltavel.rsmc.client

import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels
import net.minecraft.client.Minecraft
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.ModelLayerLocation
import net.minecraft.client.model.geom.ModelLayers
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.world.entity.LivingEntity

/** The model layers the mod's armour models are baked from. */
object RSMCModels {
    /** The outer (body) and inner (legs) layers of an armour set. */
    data class ModelLocationPair(val outer: ModelLayerLocation, val inner: ModelLayerLocation)

    /** The standard armour layers, which the barrows sets are shaped on. */
    val armor = ModelLocationPair(ModelLayers.f_171165_, ModelLayers.f_171164_)

    /**
     * Keyed by brother name. Each set is baked once and then reused while this object lives.
     */
    private val barrows = HashMap<String, BarrowsArmorModels>()

    /** A barrows brother's armour models, baked on first use. */
    fun barrowsArmor(name: String): BarrowsArmorModels = barrows.getOrPut(name) {
        /**
         * Needs a live client, since the context comes from rendererContext.
         */
        BarrowsArmorModels(rendererContext(), armor) { HumanoidModel<LivingEntity>(it) }
    }
}

/** A renderer context from the client's own renderers and models, for building renderers and models outside the renderer set-up. */
fun rendererContext(): EntityRendererProvider.Context {
    // Every part comes from the running client, so the context holds its current renderers and
    // models.
    val minecraft = Minecraft.m_91087_()
    return EntityRendererProvider.Context(
        minecraft.m_91290_(), minecraft.m_91291_(), minecraft.m_91098_(), minecraft.m_167973_(), minecraft.f_91062_
    )
}
