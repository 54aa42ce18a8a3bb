/*
 * Applies a world interaction when three checks pass in order: the player passes the skill
 * requirements, a value read from the world at pos equals target, and the held stack's item equals
 * heldItem. Any failed check returns false and changes nothing. On success it calls applyAll on
 * the requirements, then gives the results and consumes the inputs.
 */
package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

class SimpleWorldRecipe(
        private val requirements: SkillRequirements,
        private val target: Block,
        private val heldItem: Item,
        private val inputs: Array<ItemStack>,
        private val results: () -> Array<ItemStack>,
) : WorldRecipe {

    override fun apply(world: Level, pos: BlockPos, stack: ItemStack, player: Player): Boolean {
        if (!requirements.canAccess(player)) {
            return false
        }

        if (world.m_8055_(pos).m_60734_() != target) {
            return false
        }

        if (stack.m_41720_() != heldItem) {
            return false
        }

        requirements.applyAll(player)

        val inv = PlayerInventoryManager(player)
        // The results lambda runs again on each success, and results are added before any input is
        // consumed.
        results().forEach { inv.addItem(it) }
        inputs.forEach { inv.consumeItem(it) }
        return true
    }


}
