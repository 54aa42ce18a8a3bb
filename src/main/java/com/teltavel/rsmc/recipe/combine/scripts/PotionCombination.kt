/*
 * Merges two matching potion stacks by pooling their doses. The total is repacked into as many
 * four-dose potions as it fills, plus at most one potion holding the remaining doses, plus empty
 * vials for the consumed potions that are not reused. A pair is rejected unless both stacks hold
 * ItemPotion items, pass ItemStack.m_41658_ together, and are not both at four doses. New potions
 * take their tag from active, and the execute callback empties both inputs.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.combine.CombinationRecipeScript
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class PotionCombination : CombinationRecipeScript {
    private fun getDoses(stack: ItemStack): Int = ItemLibrary.Potion.countDoses(stack)

    private fun getTotalDoses(stack: ItemStack) = stack.m_41613_() * getDoses(stack)

    override fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? {
        if (active.m_41720_() !is ItemPotion) {
            return null
        }
        if (passive.m_41720_() !is ItemPotion) {
            return null
        }

        if (!ItemStack.m_41658_(active, passive)) {
            return null
        }

        if (getDoses(active) == 4 && getDoses(passive) == 4) {
            return null
        }

        // For example, 3 active potions of 3 doses and 1 passive potion of 2 give 11 doses: two
        // four-dose potions, a leftover of 3 (index 2), and 3 + 1 - 2 - 1 = 1 empty vial.
        val numDoses = getTotalDoses(active) + getTotalDoses(passive)
        val tag = active.m_41784_()

        val activeCount = active.m_41613_()
        val passiveCount = passive.m_41613_()

        val result = mutableListOf<ItemStack>()

        val numberOf4DosePotions = numDoses.floorDiv(4)
        if (numberOf4DosePotions > 0) {
            getStack(ItemLibrary.Potion.dose4.get()).apply {
                m_41751_(tag.m_6426_())
            }.also { template ->
                val fullStacks = numberOf4DosePotions / template.m_41741_()
                val partialCount = numberOf4DosePotions % template.m_41741_()

                // Full stacks are made from m_41777_ of the template, so the template itself can
                // serve as the final partial stack without being added twice.
                repeat(fullStacks) {
                    result += template.m_41777_().apply {
                        m_41764_(m_41741_())
                    }
                }

                if(partialCount > 0) {
                    result += template.apply {
                        m_41764_(partialCount)
                    }
                }
            }
        }

        // The index numDoses % 4 - 1 is -1 to 2. A leftover of 2 doses gives index 1; no leftover
        // gives -1, whose lookup returns null and adds no partial potion.
        val overflowVial = ItemLibrary.Potion[numDoses % 4 - 1]?.let {
            result += getStack(it).apply {
                this.m_41751_(tag.m_6426_())
            }
            1
        } ?: 0

        // Every consumed potion not turned into a new potion returns an empty vial
        val vials = activeCount + passiveCount - numberOf4DosePotions - overflowVial

        if(vials > 0) {
            result += stack(ItemLibrary.item_empty_vial.get(), vials)
        }

        // Progress is 0 and success is 1.0. Execute sets both inputs to zero, since all their
        // doses are now in the outputs.
        return RecipeResult(result, 0, 1.0) {
            active.m_41764_(0)
            passive.m_41764_(0)
            1
        }
    }
}
