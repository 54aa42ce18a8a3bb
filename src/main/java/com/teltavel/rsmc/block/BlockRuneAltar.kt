/*
 * An altar with two uses picked by the held item: rune essence is bound into the kit's runes, and
 * an uncharged orb is charged into the kit's orb with runes from the inventory. Each use checks
 * its own SkillRequirements first, which may notify the player, and does the inventory work only
 * where f_46443_ is false. Binding passes through a cooldown event and pays more runes per essence
 * as effective Runecrafting level rises; charging costs fixed counts of the kit's runes and cosmic
 * runes.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.BindEssenceEvent
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.useEventCooldown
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

/** A rune's altar. */
class BlockRuneAltar(
    properties: BlockBehaviour.Properties,
    private val craftRequirements: SkillRequirements,
    private val multipleLevel: Int,
    private val chargeRequirements: SkillRequirements,
    val kit: RuneItemKit,
) : Block(properties) {
    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val item = player.m_21120_(hand).m_41720_()
        when (item) {
            // checkAndNotify is evaluated before the side test, so it runs on every call; craft
            // only runs where f_46443_ is false.
            ItemLibrary.item_rune_essence.get() -> if (craftRequirements.checkAndNotify(player) && !level.f_46443_) craft(player)
            ItemLibrary.item_orb_uncharged.get() -> if (chargeRequirements.checkAndNotify(player) && !level.f_46443_) charge(player)
            else -> return super.m_6227_(state, level, pos, player, hand, hit)
        }
        // Both handled items return SUCCESS even when requirements fail or nothing was made.
        return InteractionResult.SUCCESS
    }

    private fun craft(player: Player) {
        // useEventCooldown, keyed by lastEssenceBind, builds a BindEssenceEvent with the
        // Runecrafting skill's getCooldown(20); a null result ends the bind with nothing consumed.
        player.useEventCooldown<BindEssenceEvent>("lastEssenceBind") {
            BindEssenceEvent(player, player.rsmc.skills.getSkill(Skills.RUNECRAFTING).getCooldown(20))
        } ?: return
        val inv = PlayerInventoryManager(player)
        val essence = ItemLibrary.item_rune_essence.get()
        // All carried essence is bound at once; with zero essence nothing is consumed or added and
        // applyAll receives 0.
        val count = inv.getCount { it.m_41720_() == essence }
        // Integer division: effective level 44 with multipleLevel 11 gives 1 + 4 = 5 runes per
        // essence, so multipleLevel must be non-zero.
        val perEssence = 1 + player.rsmc.skills[Skills.RUNECRAFTING].effectiveLevel / multipleLevel
        inv.consumeItem(count) { it.m_41720_() == essence }
        kit.rune.getStacks(count * perEssence).forEach { inv.addItem(it) }
        // applyAll is given the essence count, not the number of runes made.
        craftRequirements.applyAll(player, count)
    }

    private fun charge(player: Player) {
        val inv = PlayerInventoryManager(player)
        val cosmic = ItemLibrary.Rune.cosmic.rune
        // Both rune counts are checked before any item is taken, so a shortfall in either leaves
        // the inventory unchanged and applies no requirements.
        if (inv.getCount { it.m_41720_() == kit.rune } < ORB_RUNES || inv.getCount { it.m_41720_() == cosmic } < ORB_COSMIC_RUNES) return
        val orb = ItemLibrary.item_orb_uncharged.get()
        inv.consumeItem(1) { it.m_41720_() == orb }
        inv.consumeItem(ORB_RUNES) { it.m_41720_() == kit.rune }
        inv.consumeItem(ORB_COSMIC_RUNES) { it.m_41720_() == cosmic }
        // One use charges exactly one orb, costing ORB_RUNES of the kit's rune and
        // ORB_COSMIC_RUNES cosmic runes.
        inv.addItem(kit.orb.getStack())
        chargeRequirements.applyAll(player)
    }

    companion object {
        const val ORB_RUNES = 32
        const val ORB_COSMIC_RUNES = 4
    }
}
