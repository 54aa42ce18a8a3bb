/*
 * Wraps the base model for generic items. Quads and flag queries pass through to baseModel
 * unchanged. The override list is GenericItemOverrideList, which replaces this model with a cached
 * baked model for each stack's generic item.
 */
package com.teltavel.rsmc.item.model.generic

import java.util.Random

import net.minecraft.client.renderer.block.model.BakedQuad
import net.minecraft.client.renderer.block.model.ItemOverrides
import net.minecraft.client.renderer.texture.TextureAtlasSprite
import net.minecraft.client.resources.model.BakedModel
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.client.model.data.IModelData

class GenericItemModel(private val baseModel: BakedModel) : BakedModel {

    /**
     * The quads are forwarded unchanged. Any item-specific look comes from the model that
     * GenericItemOverrideList returns instead.
     */
    override fun m_6840_(state: BlockState?, side: Direction?, rand: Random): List<BakedQuad> {

        return baseModel.m_6840_(state, side, rand)
    }

    override fun m_7541_(): Boolean {
        return baseModel.m_7541_()
    }

    override fun m_6160_(): TextureAtlasSprite {
        return baseModel.m_6160_()
    }

    override fun m_7547_(): Boolean {
        return baseModel.m_7547_()
    }

    override fun m_7521_(): Boolean {
        return baseModel.m_7521_()
    }

    /**
     * This returns the shared singleton. Its model cache is therefore shared by every
     * GenericItemModel.
     */
    fun getOverrides(): GenericItemOverrideList {
        return GenericItemOverrideList
    }

    override fun m_7539_(): Boolean {
        return baseModel.m_7539_()
    }

    /**
     * This is not marked override, so nothing inherited is replaced. A direct call throws an
     * AssertionError.
     */
    fun getQuads(state: BlockState?, side: Direction?, rand: Random, extraData: IModelData): List<BakedQuad> {
        throw AssertionError("BanknoteModel::getQuads(IModelData) should never be called")
    }

    fun getModelData(world: BlockAndTintGetter, pos: BlockPos, state: BlockState, tileData: IModelData): IModelData {
        throw AssertionError("BanknoteModel::getModelData should never be called")
    }

    /**
     * Model lookups for each stack go through the list returned here.
     */
    override fun m_7343_(): ItemOverrides {
        return getOverrides()
    }
}
