/*
 * A nine-slot anvil block entity: each call adds hits to whatever recipe AnvilRecipes finds in its
 * grid, and once progress reaches that recipe's count, the recipe completes into the player's
 * inventory and the grid is cleared. Progress is one counter saved with the grid; m_5995_ returns
 * the full serializeNBT tag, and m_183216_ builds a ClientboundBlockEntityDataPacket for this
 * entity. completeRecipe is a shared helper that rolls the success rate, gives the results and
 * empties the input slots.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerSmithingAnvil
import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.world.Container
import net.minecraft.world.MenuProvider
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

/** A smithing anvil. */
class TileEntityAnvil(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.tile_entity_anvil.get(), pos, state), MenuProvider {
    val container = SimpleContainer(9)

    /**
     * Counts hits toward the current recipe; a change in the grid's contents does not reset it,
     * only a completed recipe does.
     */
    var progress = 0
        private set

    /** The hits needed by the recipe the grid holds now, 0 when it holds none. */
    fun getRequiredProgress(player: Player) = AnvilRecipes.getResult(player, container)?.progress ?: 0

    /** Adds the hits to the grid's recipe and finishes it once enough hits are in. */
    fun updateProgress(player: Player, hits: Int): Boolean {
        // With no recipe the hits are ignored and false is returned, with no save or client
        // update.
        val result = AnvilRecipes.getResult(player, container) ?: return false
        progress += hits
        // E.g. a recipe needing 5, with progress 3 and 2 hits, reaches 5 and completes; hits
        // beyond the count are lost when progress returns to 0.
        if (progress >= result.progress) {
            progress = 0
            // Progress resets on both sides, but completeRecipe runs only where f_46443_ is false;
            // f_58857_ must be non-null here or !! throws.
            if (!f_58857_!!.f_46443_) completeRecipe(result, container, 0 until container.containerSize, player)
        }
        m_6596_()
        // Resends the block with UPDATE_CLIENTS so clients receive the new grid and progress.
        f_58857_!!.m_7260_(f_58858_, m_58900_(), m_58900_(), Block.UPDATE_CLIENTS)
        return true
    }

    override fun m_5446_(): Component = m_58900_().m_60734_().m_49954_()

    override fun m_7208_(windowId: Int, inventory: Inventory, player: Player): AbstractContainerMenu =
        ContainerSmithingAnvil(windowId, inventory, this)

    /**
     * The update tag is the whole serialised entity, grid and progress included.
     */
    override fun m_5995_(): CompoundTag = serializeNBT()
    override fun m_183216_(): ClientboundBlockEntityDataPacket = ClientboundBlockEntityDataPacket.m_195640_(this)

    override fun m_183515_(nbt: CompoundTag) {
        container.write(nbt)
        nbt.m_128405_(KEY_PROGRESS, progress)
    }

    override fun m_142466_(nbt: CompoundTag) {
        super.m_142466_(nbt)
        container.read(nbt)
        progress = nbt.m_128451_(KEY_PROGRESS)
    }

    companion object {
        private const val KEY_PROGRESS = "progress"
    }
}

/** Finishes a recipe made in a block's grid. */
internal fun completeRecipe(result: RecipeResult, container: Container, inputs: IntRange, player: Player) {
    // A failed roll, e.g. nextDouble() 0.8 against successRate 0.75, skips execute and the items,
    // yet the inputs are still cleared below.
    if (player.m_21187_().nextDouble() < result.successRate) {
        result.execute()
        val inv = PlayerInventoryManager(player)
        // Each result stack passes through m_41777_ before addItem.
        result.items.forEach { inv.addItem(it.m_41777_()) }
    }
    // Only the slots in inputs are emptied; the anvil passes every slot, 0 until containerSize.
    inputs.forEach { container.setItem(it, net.minecraft.world.item.ItemStack.f_41583_) }
    container.setChanged()
}
