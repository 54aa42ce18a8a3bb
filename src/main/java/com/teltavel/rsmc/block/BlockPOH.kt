/*
 * A portal block that moves a player between their house dimension and wherever they entered from.
 * Entering stores the origin dimension and a position next to the portal in the player's recalls
 * map under the house's key, then gets or creates the house level; using the block inside the
 * house reads that entry back. The recall entry is the only state linking the two directions.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.world.DynamicDimensionHelper
import com.teltavel.rsmc.world.RecallLocation
import com.teltavel.rsmc.world.getDouble
import com.teltavel.rsmc.world.getSpawn
import com.teltavel.rsmc.world.poh.POHDimensionData
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3

/** The house portal. */
class BlockPOH(properties: BlockBehaviour.Properties) : Block(properties) {
    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // Off-hand calls and the f_46443_ side return SUCCESS without acting, so only the
        // main-hand call on the server side teleports.
        if (level.f_46443_ || hand == InteractionHand.OFF_HAND) return InteractionResult.SUCCESS
        val server = level.m_142572_() ?: return InteractionResult.SUCCESS
        // The house key is derived from player.m_142081_(), the same value BlockUtility stores as
        // a trap's ownerUUID.
        val house = POHDimensionData.getLevelKey(player.m_142081_())
        val recalls = player.rsmc.recalls
        if (level.m_46472_() == house) {
            val recall = recalls[house.m_135782_()]
            // With no recall entry, back is m_129783_() and the player lands at its spawn; if an
            // entry exists but its dimension no longer resolves, back still falls to m_129783_()
            // while the stored position is used.
            val back = recall?.let { server.m_129880_(it.dimension) } ?: server.m_129783_()
            DynamicDimensionHelper.sendPlayerToDimension(player as ServerPlayer, back, (recall?.position ?: back.getSpawn()).getDouble())
        } else {
            val target = DynamicDimensionHelper.getOrCreateLevel(server, house, POHDimensionData::createDimension)
            // Stored before the teleport, overwriting any earlier entry for this house, so leaving
            // returns to the most recently used portal, at pos.m_7494_() rather than the portal's
            // own position.
            recalls[house.m_135782_()] = RecallLocation(level.m_46472_(), pos.m_7494_())
            // Arrival is always at x 0.5, z 0.5 on HOUSE_FLOOR, whatever position the player last
            // had in the house.
            DynamicDimensionHelper.sendPlayerToDimension(player as ServerPlayer, target, Vec3(0.5, HOUSE_FLOOR, 0.5))
        }
        return InteractionResult.SUCCESS
    }

    companion object {
        /** The flat house is 65 layers deep, so its floor is at y 65. */
        private const val HOUSE_FLOOR = 65.0
    }
}
