/*
 * Turns a banknote's base model into a BanknoteFinalizedModel for each stack. It reads the item
 * held by the banknote, fetches that item's model and builds a QuadTransformer from part of that
 * model's transform set.
 */
package com.teltavel.rsmc.item.model.banknote

import com.teltavel.rsmc.item.ItemBanknote
import com.mojang.math.Transformation

import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.renderer.block.model.ItemOverrides
import net.minecraft.client.renderer.block.model.ItemTransform
import net.minecraft.client.resources.model.BakedModel
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.client.model.QuadTransformer
import net.minecraftforge.common.model.TransformationHelper

object BanknoteItemOverrideList : ItemOverrides() {

    /**
     * The held model is fetched with the same world, entity and seed as the banknote. Nothing is
     * cached here, so every call builds a new QuadTransformer and a new BanknoteFinalizedModel.
     */
    override fun m_173464_(model: BakedModel, stack: ItemStack, world: ClientLevel?, entity: LivingEntity?, seed: Int): BakedModel {
        val item = ItemBanknote.getHeldItem(stack)
        val heldModel = Minecraft.m_91087_().m_91291_().m_174264_(item, world, entity, seed)
        val transform = heldModel.m_7442_().f_111792_
        val transformer = QuadTransformer(getFixedTransformation(transform))

        return BanknoteFinalizedModel(model, heldModel, transformer)
    }

    /**
     * This only converts the ItemTransform into a Transformation through Forge's
     * TransformationHelper. It makes no changes of its own.
     */
    private fun getFixedTransformation(transform: ItemTransform): Transformation {
        return TransformationHelper.toTransformation(transform)
    }
}
