/*
 * Anvil block with a horizontal facing whose left-click drives smithing progress on its block
 * entity. A strike passes the tool requirement, a hammer check, a short cooldown and a cancellable
 * HammerStrikeEvent, in that order, before TileEntityAnvil.updateProgress is asked to apply it.
 * Only an accepted strike costs durability and produces particles and sounds scaled by the final
 * hit count.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.skill.HammerStrikeEvent
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.getToolRequirement

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.particles.ParticleTypes
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraftforge.common.MinecraftForge

class BlockAnvil(properties: BlockBehaviour.Properties) : BlockUtility<TileEntityAnvil>(
    properties, null, { p, b -> TileEntityAnvil(p, b) }
) {
    init {
        m_49959_(f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH))
    }

    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.m_61104_(BlockStateProperties.f_61374_)
    }

    override fun m_5573_(context: BlockPlaceContext): BlockState? {
        return m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_())
    }

    override fun m_6256_(
        state: BlockState,
        world: Level,
        posAnvil: BlockPos,
        player: Player
    ) {
        val anvil = world.m_7702_(posAnvil) as? TileEntityAnvil ?: return
        val heldItem = player.m_21205_()

        val hammerReq = heldItem.m_41720_().getToolRequirement()
        // A null requirement lets the strike continue; only an explicit false from checkAndNotify
        // stops it.
        if (hammerReq?.checkAndNotify(player) == false) {
            return
        }

        val hammer = heldItem.m_41720_() as? ItemHammer ?: return
        val hitAmount = hammer.hitAmount

        // Swings inside the "lastAnvilSwing" cooldown of 2 are dropped before the event is posted.
        if (player.useCooldown("lastAnvilSwing", 2))
            return

        val strike = HammerStrikeEvent(player, heldItem, hitAmount, world, posAnvil)
        // Listeners may cancel the strike or change its hit count. Everything below uses
        // strike.hits, not the hammer's own amount.
        if (MinecraftForge.EVENT_BUS.post(strike)) {
            return
        }

        // A false result means the anvil rejected the strike, so the hammer keeps its durability
        // and no effects play.
        if (!anvil.updateProgress(player, strike.hits)) {
            return
        }

        // Costs one durability point; if the hammer breaks, the break event is broadcast for the
        // main hand.
        heldItem.m_41622_(1, player) {
            it.m_21190_(InteractionHand.MAIN_HAND)
        }

        // Spread grows with hits: 10 hits gives a factor of 0.5, so each particle's X and Z speeds
        // fall between -1 and 1 and its Y speed between 0 and 1.
        var particleFactor = strike.hits / 20.0
        val rand = world.f_46441_

        for(i in 0 until 16) {
            val flip = rand.nextInt(2) * 2 - 1
            val deltaX = (((rand.nextInt(2) * 2 - 1) * particleFactor) * rand.nextDouble()) * 2.0
            val deltaY = particleFactor * rand.nextDouble() * 2.0
            val deltaZ = (((rand.nextInt(2) * 2 - 1) * particleFactor) * rand.nextDouble()) * 2.0

            world.m_7106_(ParticleTypes.f_123797_, posAnvil.m_123341_() + 0.5, posAnvil.m_123342_() + 1.0, posAnvil.m_123343_() + 0.5,
                deltaX, deltaY, deltaZ)
        }

        // Strikes of 10 or more hits add a second, louder sound in the weather category.
        if (strike.hits >= 10) {
            world.m_7785_(
                posAnvil.m_123341_() + 0.5,
                posAnvil.m_123342_() + 0.5,
                posAnvil.m_123343_() + 0.5,
                SoundEvents.f_12090_,
                SoundSource.WEATHER,
                1.0f,
                1.0f,
                true
            )
        }

        // The ordinary strike sound plays quietly at volume 0.1 with a random pitch from 0.5 up to
        // 1.5.
        world.m_7785_(
            posAnvil.m_123341_() + 0.5,
            posAnvil.m_123342_() + 0.5,
            posAnvil.m_123343_() + 0.5,
            SoundEvents.f_11668_,
            SoundSource.BLOCKS,
            0.1f,
            0.5F + rand.nextFloat() * 1F,
            false
        )
    }
}
