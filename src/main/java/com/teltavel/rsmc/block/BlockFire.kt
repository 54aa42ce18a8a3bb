/*
 * A fire block whose TileEntityFire is set burning for burnTime and tied to an owner, either
 * through startFire or when a non-null entity places it. startFire puts the default state in the
 * level first and then reuses the same start step that placement uses. The ticker is ClientTicker
 * when level.f_46443_ is true, otherwise ServerTicker.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.skill.SkillRequirements
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** A wood kit's fire. */
class BlockFire(
    properties: BlockBehaviour.Properties,
    val burnTime: Int,
    val requirements: SkillRequirements,
    val bonus: Double,
    private val tick: BlockAnimateTick,
) : BlockUtility<TileEntityFire>(properties, TileEntityFire.ServerTicker, { p, s -> TileEntityFire(p, s) }) {

    /** Sets this fire at pos and starts it burning for owner. */
    fun startFire(level: Level, pos: BlockPos, owner: LivingEntity) {
        // The block is placed first because start looks up the block entity at pos and returns
        // without effect if it is not a TileEntityFire.
        level.m_7731_(pos, m_49966_(), Block.UPDATE_ALL)
        start(level, pos, owner)
    }

    private fun start(level: Level, pos: BlockPos, owner: LivingEntity) {
        val fire = level.m_7702_(pos) as? TileEntityFire ?: return
        // Burn time and owner are both set before m_6596_ is called, so that call sees the
        // finished state.
        fire.startBurning(burnTime)
        fire.setOwner(owner)
        fire.m_6596_()
    }

    override fun m_6402_(level: Level, pos: BlockPos, state: BlockState, placer: LivingEntity?, stack: ItemStack) {
        super.m_6402_(level, pos, state, placer, stack)
        // With a null placer start is skipped, so no burn time or owner is set here.
        if (placer != null) start(level, pos, placer)
    }

    // The cast is unchecked because the ticker is chosen only from f_46443_, not from type.
    @Suppress("UNCHECKED_CAST")
    override fun <E : BlockEntity> m_142354_(level: Level, state: BlockState, type: BlockEntityType<E>): BlockEntityTicker<E>? =
        (if (level.f_46443_) TileEntityFire.ClientTicker else TileEntityFire.ServerTicker) as BlockEntityTicker<E>

    // Forwards all arguments unchanged to the BlockAnimateTick supplied at construction.
    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) = tick.animateTick(state, world, pos, rand)
}
