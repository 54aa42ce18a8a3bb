/*
 * Wraps the banknote's base model so that held items can be drawn onto it. Quads and flag queries
 * are forwarded to baseModel unchanged. The override list is BanknoteItemOverrideList, which swaps
 * in a BanknoteFinalizedModel for each stack.
 */
package com.teltavel.rsmc.item.model.banknote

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

class BanknoteModel(private val baseModel: BakedModel) : BakedModel {

    /**
     * The quads come straight from baseModel. The held item is only added later, by the model that
     * the override list returns.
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
     * This returns the shared singleton, so every BanknoteModel uses the same override list.
     */
    fun getOverrides(): BanknoteItemOverrideList {
        return BanknoteItemOverrideList
    }

    override fun m_7539_(): Boolean {
        return baseModel.m_7539_()
    }

    /**
     * This is a plain member, not an override, so it only runs when called directly. If it is
     * called, it fails with an AssertionError.
     */
    fun getQuads(state: BlockState?, side: Direction?, rand: Random, extraData: IModelData): List<BakedQuad> {
        throw AssertionError("BanknoteModel::getQuads(IModelData) should never be called")
    }

    fun getModelData(world: BlockAndTintGetter, pos: BlockPos, state: BlockState, tileData: IModelData): IModelData {
        throw AssertionError("BanknoteModel::getModelData should never be called")
    }

    /**
     * The returned list is what replaces this model with a BanknoteFinalizedModel for each stack.
     */
    override fun m_7343_(): ItemOverrides {
        return getOverrides()
    }
}
