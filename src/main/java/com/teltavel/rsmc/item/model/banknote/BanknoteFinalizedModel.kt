/*
 * Builds the per-stack banknote model by stacking a held item's model on top of the banknote's own
 * model. BanknoteItemOverrideList creates it with three inputs: the banknote model as parentModel,
 * the held item's model, and a QuadTransformer taken from that item's transform. m_6840_ merges
 * the two sets of quads. Every other query is forwarded to parentModel.
 */
package com.teltavel.rsmc.item.model.banknote

import java.util.Random

import net.minecraft.client.renderer.block.model.BakedQuad
import net.minecraft.client.renderer.block.model.ItemOverrides
import net.minecraft.client.renderer.texture.TextureAtlasSprite
import net.minecraft.client.resources.model.BakedModel
import net.minecraft.core.Direction
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.client.model.QuadTransformer

class BanknoteFinalizedModel(private val parentModel: BakedModel,
                             private val heldModel: BakedModel,
                             private val transformer: QuadTransformer) : BakedModel {

    // Copy of a quad with its tint index shifted by one
    private class CorrectedQuad(quad: BakedQuad) : BakedQuad(quad.m_111303_(), quad.m_111305_() + 1, quad.m_111306_(), quad.m_173410_(), quad.m_111307_())

    /**
     * The held model's quads for the requested side are fetched once and used by both branches.
     * When a side is given, parentModel's quads for that side are left out of the result.
     */
    override fun m_6840_(state: BlockState?, side: Direction?, rand: Random): List<BakedQuad> {

        val list = ArrayList<BakedQuad>()
        /**
         * These are the held item's untransformed quads. Every one of them is sent through
         * transformer before it is added.
         */
        val baked = heldModel.m_6840_(state, side, rand)

        /**
         * Quads with no side are drawn from the parent model first, then the held item's quads,
         * run through the GUI transform, are added on top.
         */
        if (side == null) {
            list.addAll(parentModel.m_6840_(state, side, rand))
            for (quad in transformer.processMany(baked)) {
                // Each transformed quad is wrapped in CorrectedQuad, so its tint index is one
                // higher than the held model's own.
                list.add(CorrectedQuad(quad))
            }
        } else {
            for (quad in transformer.processMany(baked)) {
                list.add(CorrectedQuad(quad))
            }
        }

        return list
    }

    override fun m_7541_(): Boolean {
        return parentModel.m_7541_()
    }

    override fun m_7539_(): Boolean {
        return parentModel.m_7539_()
    }

    override fun m_6160_(): TextureAtlasSprite {
        return parentModel.m_6160_()
    }

    override fun m_7547_(): Boolean {
        return parentModel.m_7547_()
    }

    override fun m_7521_(): Boolean {
        return parentModel.m_7521_()
    }

    /**
     * The override list returns this model as its final result and gives it no overrides of its
     * own. Any call here throws UnsupportedOperationException.
     */
    override fun m_7343_(): ItemOverrides {
        throw UnsupportedOperationException("The finalised model does not have an override list.")
    }
}
