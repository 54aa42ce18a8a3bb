/*
 * Picks a baked model for each stack from the stack's generic item. Models are baked on demand
 * through Forge's model bakery and kept in a shared map keyed by resource location.
 */
package com.teltavel.rsmc.item.model.generic

import com.teltavel.rsmc.item.getGenericItem

import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.renderer.block.model.ItemOverrides
import net.minecraft.client.resources.model.BakedModel
import net.minecraft.client.resources.model.BlockModelRotation
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.client.model.ForgeModelBakery

object GenericItemOverrideList : ItemOverrides() {

    /**
     * Entries stay here until clearModels empties the map. No other code removes them.
     */
    private val models = hashMapOf<ResourceLocation, BakedModel>()

    fun clearModels() {
        models.clear()
    }

    override fun m_173464_(model: BakedModel, stack: ItemStack, world: ClientLevel?, entity: LivingEntity?, seed: Int): BakedModel {

        // A stack with no generic item keeps the model that was passed in.
        val item = stack.getGenericItem() ?: return model

        // The map is keyed by resourceLocation, while baking uses modelLocation. Items that share
        // a resourceLocation therefore get the first model baked for it.
        val cached = models[item.resourceLocation]
        if (cached != null)
            return cached

        // This throws a NullPointerException if the bakery instance is null.
        val bakery = ForgeModelBakery.instance()!!
        val baked = bakery.spriteMap.let {
            bakery.m_119341_(item.modelLocation).m_7611_(bakery, it::m_117971_, BlockModelRotation.X0_Y0, item.modelLocation)
        }

        // A null bake result returns the original model and caches nothing, so the bake is tried
        // again on the next call.
        return baked?.let {
            models[item.resourceLocation] = baked
            return baked
        } ?: model
    }
}
