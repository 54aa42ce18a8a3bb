/*
 * Carpenter table block entity that keeps separate crafting data for each player, keyed by UUID,
 * each with a 52-slot container. updateRecipe matches that player's container against Prefabs and
 * stores the result. updateInstance then adds progress until the craft time is reached. On
 * completion the server gives the result stack and runs the prefab's completion hook, after which
 * progress resets and the recipe is looked up again. The table also supplies the
 * ContainerCarpenterTable menu and its display name.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerCarpenterTable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.skill.construction.PrefabResult
import com.teltavel.rsmc.skill.construction.Prefabs
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

class TileEntityCarpenterTable(pos: BlockPos, state: BlockState) :
    TileEntityMultiInventory<TileEntityCarpenterTable.Data>(
        BlockEntityLibrary.tile_entity_carpenter_table.get(),
        pos,
        state,
        { Data() }
    ), MenuProvider
{

    class Data : MultiInventoryData(52) {

        var currentResult: PrefabResult? = null

        /**
         * Required progress is 0 when no prefab matches.
         */
        override fun getRequiredProgress(): Float {
            return currentResult?.craftTime ?: 0f
        }

        fun updateRecipe(player: Player) {
            val previous = this.currentResult
            val newResult = Prefabs.findMatchingPrefab(this.container, player)
            // Progress survives container changes that leave the matched result equal, and is
            // cleared only when the match changes.
            if (previous == newResult) {
                return
            }
            resetProgress()
            this.currentResult = newResult
        }

    }

    fun updateRecipe(player: Player) {
        this.getInstanceData(player.uuid).updateRecipe(player)
    }

    override fun updateInstance(data: Data, world: Level, player: Player, amount: Int): Boolean {
        val inv = data.container
        // Without a matched recipe no progress is added and false is returned.
        val result = data.currentResult ?: return false
        data.progress += amount
        // With craftTime 40 and amount 15, progress goes 15, 30, 45, and the third call crafts;
        // the extra 5 is discarded by resetProgress.
        if (data.progress >= result.craftTime) {
            // Items are granted and the hook runs only on the server, while both sides reset and
            // look the recipe up again.
            if (!world.isClientSide) {
                PlayerInventoryManager(player).addItem(result.stack)
                result.prefab.onRecipeCompleted(inv, player)
            }
            // After a craft the progress starts over and the recipe is looked up again.
            data.resetProgress()
            // This runs after onRecipeCompleted, so the lookup sees the container as that hook
            // left it.
            data.updateRecipe(player)
        }
        return true
    }

    override fun createMenu(windowID: Int, inventory: Inventory, player: Player): AbstractContainerMenu {
        return ContainerCarpenterTable(windowID, inventory, this)
    }

    override fun getDisplayName(): Component {
        return TranslatableComponent(ItemLibrary.block_carpenter_table.get().descriptionId)
    }
}
