/*
 * Makes the potion crucible a three-slot recipe table in which each player has their own data. mix
 * reads slot 0 as the liquid, slot 1 as the herb and slot 2 as the ingredient. It offers a potion
 * from dose3's makePotion only when all three are recognised and the player meets both the herb's
 * and the liquid's requirements. Finishing takes MIX_TIME progress, and the completion block then
 * takes one item from each slot and applies both sets of requirements.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerCrucible
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import net.minecraft.core.BlockPos
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.block.state.BlockState

/** The potion crucible. */
class TileEntityPotionCrucible(pos: BlockPos, state: BlockState) : TileEntityRecipeTable(
    BlockEntityLibrary.tile_entity_crucible.get(), pos, state, 3, 0..2, ::mix
) {
    override fun m_7208_(windowId: Int, inventory: Inventory, player: Player): AbstractContainerMenu =
        ContainerCrucible(windowId, inventory, this)

    companion object {
        // Progress needed for one mix, given as the result's progress.
        const val MIX_TIME = 100

        private fun mix(player: Player, container: Container): RecipeResult? {
            // Destructures in slot order, so the slot numbering decides which item plays which
            // part.
            val (liquid, herb, ingredient) = (0..2).map { container.getItem(it) }
            if (ingredient.getIngredient() == null) return null
            val herbMixin = HerbloreData.getHerb(herb.m_41720_()) ?: return null
            val liquidMixin = HerbloreData.getLiquid(liquid.m_41720_()) ?: return null
            // If either requirement set is not met, there is no result and so nothing to progress.
            if (!herbMixin.requirements.canAccess(player) || !liquidMixin.requirements.canAccess(player)) return null
            val potion = ItemLibrary.Potion.dose3.get().makePotion(liquid, herb, ingredient)
            // The completion block shrinks each of the three slots by one and then applies both
            // requirement sets. Its value is 1.
            return RecipeResult(listOf(potion), MIX_TIME, 1.0) {
                (0..2).forEach { container.getItem(it).m_41774_(1) }
                herbMixin.requirements.applyAll(player)
                liquidMixin.requirements.applyAll(player)
                1
            }
        }
    }
}
