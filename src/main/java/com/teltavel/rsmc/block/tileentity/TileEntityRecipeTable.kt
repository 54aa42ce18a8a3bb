/*
 * Gives recipe tables data for each player. Each player's Data has its own container, progress and
 * current result, found with the lookup function the subclass passes in. updateRecipe is to be
 * called when a player's grid changes: it runs the lookup again and resets progress if the
 * result's items differ. updateInstance adds progress, completes the recipe on the server only
 * once the requirement is met, and then looks the next result up.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.recipe.RecipeResult
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.Container
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

/** A table where each player fills their own grid. */
abstract class TileEntityRecipeTable(
    type: BlockEntityType<*>,
    pos: BlockPos,
    state: BlockState,
    size: Int,
    private val inputs: IntRange,
    lookup: (Player, Container) -> RecipeResult?,
) : TileEntityMultiInventory<TileEntityRecipeTable.Data>(type, pos, state, { Data(size, lookup) }), MenuProvider {

    // One player's grid, progress and current result. size sets the container's slot count.
    class Data(size: Int, private val lookup: (Player, Container) -> RecipeResult?) : MultiInventoryData(size) {
        /**
         * Null when the grid matches no recipe, which makes updateInstance return false.
         */
        var currentResult: RecipeResult? = null

        /**
         * With no current recipe this is 0.
         */
        override fun getRequiredProgress(): Float = currentResult?.progress?.toFloat() ?: 0f

        fun updateRecipe(player: Player) {
            val newResult = lookup(player, container)
            // A different recipe, or none, starts over.
            if (newResult?.items?.map(::key) != currentResult?.items?.map(::key)) resetProgress()
            currentResult = newResult
        }

        private fun key(stack: ItemStack) = stack.m_41720_() to stack.m_41613_()
    }

    // Finds the player's data by their id and runs its lookup again.
    fun updateRecipe(player: Player) = getInstanceData(player.m_142081_()).updateRecipe(player)

    // Progress is added on both sides, but the recipe is completed only when f_46443_ is false.
    // The method returns false only when there is no current result.
    override fun updateInstance(data: Data, world: Level, player: Player, amount: Int): Boolean {
        val result = data.currentResult ?: return false
        data.progress += amount
        // For example, with a result progress of 100 and an amount of 30, the fourth call reaches
        // 120 and completes, and the reset drops the extra 20.
        if (data.progress >= result.progress) {
            data.resetProgress()
            if (!world.f_46443_) completeRecipe(result, data.container, inputs, player)
            // Looking up again after completion lets a grid that still holds enough items go
            // straight on to the next craft.
            data.updateRecipe(player)
        }
        return true
    }

    override fun m_5446_(): Component = m_58900_().m_60734_().m_49954_()
}
