/*
 * A rift that binds every rune essence the player carries into the kit's rune, one rune per
 * essence, once a Runecrafting requirement built from the kit's level and exp is met. Other held
 * items fall back to the base block behaviour.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.item.getStacks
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
import net.minecraft.world.phys.BlockHitResult

/** A rift of a rune's energy. */
class BlockRuneRift(properties: BlockBehaviour.Properties, val kit: RuneItemKit) : Block(properties) {
    /**
     * Built once per block instance from kit.level and kit.exp, in the same form BlockRuneWisp
     * uses.
     */
    private val requirements = SkillRequirements().require(Skills.RUNECRAFTING, kit.level, kit.exp)

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val essence = ItemLibrary.item_rune_essence.get()
        if (player.m_21120_(hand).m_41720_() != essence) return super.m_6227_(state, level, pos, player, hand, hit)
        // checkAndNotify is evaluated on both sides; the inventory work only runs where f_46443_
        // is false.
        if (requirements.checkAndNotify(player) && !level.f_46443_) {
            val inv = PlayerInventoryManager(player)
            val count = inv.getCount { it.m_41720_() == essence }
            // No cooldown and no level scaling, unlike BlockRuneAltar: 28 essence become 28 runes
            // and applyAll receives 28; with no essence nothing changes and applyAll receives 0.
            inv.consumeItem(count) { it.m_41720_() == essence }
            kit.rune.getStacks(count).forEach { inv.addItem(it) }
            requirements.applyAll(player, count)
        }
        return InteractionResult.SUCCESS
    }
}
