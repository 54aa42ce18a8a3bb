/*
 * Lets a player use a burner block with a clean herb, a tinderbox or an empty hand, and picks its
 * block-entity ticker by level.f_46443_. A herb goes into the TileEntityBurner if its firemaking
 * requirements pass; the tinderbox lights the burner for burnTime when it is not already burning
 * and lightRequirements pass; an empty hand takes a herb back as its clean item. Any other held
 * item returns PASS.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/** A metal kit's incense burner. */
class BlockBurner(
    properties: BlockBehaviour.Properties,
    val lightRequirements: SkillRequirements,
    private val burnTime: Int,
) : BlockUtility<TileEntityBurner>(properties, TileEntityBurner.ServerTicker, { p, s -> TileEntityBurner(p, s) }) {

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // Without a TileEntityBurner at pos the use is passed on untouched.
        val burner = level.m_7702_(pos) as? TileEntityBurner ?: return InteractionResult.PASS
        val stack = player.m_21120_(hand)
        val herb = ItemLibrary.Herb.find { it.clean == stack.m_41720_() }
        when {
            // checkAndNotify is evaluated first, so it runs whatever f_46443_ is; one herb is
            // taken from the stack only when addHerb also returns true.
            herb != null -> if (herb.firemakingRequirements.checkAndNotify(player) && !level.f_46443_ && burner.addHerb(herb)) stack.m_41774_(1)
            // The tinderbox itself is never consumed; applyAll is charged only after light
            // succeeds, and m_6596_ and m_7260_ with Block.UPDATE_CLIENTS follow, passing the
            // unchanged state as both old and new.
            stack.m_41720_() == ItemLibrary.tinderbox.get() -> if (!burner.isBurning && lightRequirements.checkAndNotify(player) && !level.f_46443_) {
                burner.light(burnTime)
                lightRequirements.applyAll(player)
                burner.m_6596_()
                level.m_7260_(pos, state, state, Block.UPDATE_CLIENTS)
            }
            // If removeHerb returns null, nothing is given, yet SUCCESS is still returned.
            stack.m_41619_() -> if (!level.f_46443_) burner.removeHerb()?.let { PlayerInventoryManager(player).addItem(it.clean.getStack()) }
            else -> return InteractionResult.PASS
        }
        return InteractionResult.SUCCESS
    }

    // The cast is unchecked because the ticker is chosen without looking at type: ClientTicker
    // when f_46443_ is true, otherwise ServerTicker.
    @Suppress("UNCHECKED_CAST")
    override fun <E : BlockEntity> m_142354_(level: Level, state: BlockState, type: BlockEntityType<E>): BlockEntityTicker<E>? =
        (if (level.f_46443_) TileEntityBurner.ClientTicker else TileEntityBurner.ServerTicker) as BlockEntityTicker<E>
}
