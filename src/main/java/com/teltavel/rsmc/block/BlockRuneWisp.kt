/*
 * A glowing wisp that gives one rune essence per main-hand use once a Runecrafting requirement
 * from the kit's level and exp is met. Its properties are fixed in the constructor rather than
 * passed in: Material.f_76278_, light 10 for every state, m_60913_(-1f, 10000f) and m_60910_().
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.Material
import net.minecraft.world.phys.BlockHitResult

/** A floating wisp of a rune's energy. */
class BlockRuneWisp(val kit: RuneItemKit) : Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60953_ { 10 }.m_60913_(-1f, 10000f).m_60910_()) {
    private val requirements = SkillRequirements().require(Skills.RUNECRAFTING, kit.level, kit.exp)

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // Off-hand calls return SUCCESS without acting, so one click yields at most one essence,
        // from the main-hand call.
        if (hand == InteractionHand.OFF_HAND) return InteractionResult.SUCCESS
        if (requirements.checkAndNotify(player) && !level.f_46443_) {
            // A single stack from getStack is added, and applyAll is called without a count,
            // unlike the binding blocks, which pass how much essence was bound.
            PlayerInventoryManager(player).addItem(ItemLibrary.item_rune_essence.get().getStack())
            requirements.applyAll(player)
        }
        return InteractionResult.SUCCESS
    }
}
