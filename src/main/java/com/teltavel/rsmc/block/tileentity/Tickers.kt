/*
 * Server tickers for block entities built on TileEntityMultiInventory. A single generic Work class
 * serves all five tables; each tick it advances the instance of every player whose open menu is on
 * this exact entity, and sends a client update every 20 ticks.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerMultiInventory
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

/** Server tickers for the blocks built with BlockUtility. */
object Tickers {
    /** Each player whose menu is open on the table works one unit of progress per tick. */
    private class Work<T : TileEntityMultiInventory<*>> : BlockEntityTicker<T> {
        override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: T) {
            @Suppress("UNCHECKED_CAST")
            val table = entity as TileEntityMultiInventory<MultiInventoryData>
            // Players that m_46003_ cannot find in world are skipped, and their data is kept.
            for ((uuid, data) in table.instanceData) {
                val player = world.m_46003_(uuid) ?: continue
                // Progress advances only for a player whose open ContainerMultiInventory points at
                // this entity, compared by identity, so closing or switching menus pauses it.
                if ((player.f_36096_ as? ContainerMultiInventory<*>)?.tileEntity !== entity) continue
                // m_6596_ is called only when updateInstance reports a change for this player's
                // data.
                if (table.updateInstance(data, world, player, 1)) entity.m_6596_()
            }
            // When world.m_46467_() % 20 == 0, e.g. at 40 but not 41, the block is resent with
            // UPDATE_CLIENTS, so clients see progress at most once every 20 ticks.
            if (world.m_46467_() % 20 == 0L) world.m_7260_(pos, state, state, Block.UPDATE_CLIENTS)
        }
    }

    /**
     * Separate typed vals of the same Work class, so each block receives a ticker typed for its
     * own entity.
     */
    val artisanTable: BlockEntityTicker<TileEntityArtisanTable> = Work()
    val carpenterTable: BlockEntityTicker<TileEntityCarpenterTable> = Work()
    val charmingTable: BlockEntityTicker<TileEntityCharmingTable> = Work()
    val smelter: BlockEntityTicker<TileEntitySmelter> = Work()
    val crucible: BlockEntityTicker<TileEntityPotionCrucible> = Work()
}
