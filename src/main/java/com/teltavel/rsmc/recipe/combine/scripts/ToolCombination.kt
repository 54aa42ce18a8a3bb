/*
 * Defines a combination recipe in which a tool stack used on a target stack yields fixed outputs,
 * scaled by how many crafts can be done at once. getResult matches both stacks, works out that
 * count, multiplies each output's size by it and leaves the wear on both inputs to execute.
 * mapItemValues registers the target-to-outputs mapping with ItemValues. getGuide builds a guide
 * entry only when a category is set. Provider turns ItemStackDef entries into stacks to build the
 * script.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.damageOrReduce
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.combine.CombinationRecipeScript
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size
import kotlin.math.min

class ToolCombination(
    private val tool: ItemStack,
    private val target: ItemStack,
    private val outputs: List<ItemStack>,
    private val craftCount: Int?,
    private val progress: Int?,
    private val successRate: Double?,
    private val category: String?
) : CombinationRecipeScript {
    private fun isTarget(stack: ItemStack): Boolean {
        return  stack.m_41656_(target)
    }

    private fun isTool(stack: ItemStack): Boolean {
        return stack.m_41656_(tool)
    }

    override fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? {
        return if (isTool(active) && isTarget(passive)) {
            // Limited by the tool's remaining durability, or its count when it has none, and the
            // target stack size
            val toolUses = if (active.m_41763_()) active.m_41776_() - active.m_41773_() else active.m_41613_()
            val available = min(toolUses, passive.m_41613_())
            // count is the smallest of tool uses, target stack size and craftCount (default 1): 10
            // uses, 3 targets and craftCount 5 give 3.
            val count = min(available, craftCount ?: 1)
            RecipeResult(outputs.map { item ->
                item.m_41777_().apply {
                    // Each output's per-craft size is multiplied by count, so 2 per craft with
                    // count 3 gives 6; execute then wears both inputs by that same count and
                    // returns it.
                    this.m_41764_(this.m_41613_() * count)
                }
            }, progress ?: 1, successRate ?: 1.0, execute = {
                damageOrReduce(active, count, player)
                damageOrReduce(passive, count, player)
                count
            })
        }
        else null
    }

    override fun mapItemValues() {
        ItemValues.doRecipeMapping(listOf(target), outputs)
    }

    /**
     * With no category the recipe gets no guide. Otherwise tool and target fill a 2 by 1 grid and
     * the first output is the title icon; first() throws if outputs is empty.
     */
    override fun getGuide(level: Int): Pair<String, Guide>? {
        return category?.let { category ->
            category to RecipeGuide.single(
                listOf(tool, target),
                Size(2, 1),
                listOf(
                    TranslatableComponent("guide.recipe.combine.description")
                ),
                TitledIcon(outputs.first()),
                level
            )
        }
    }

    class Provider(
        val tool: ItemStackDef,
        val target: ItemStackDef,
        val outputs: List<ItemStackDef>,
        val craftCount: Int?,
        val progress: Int?,
        val successRate: Double?,
        val category: String?
    ) : BuiltinProvider<ToolCombination> {
        /**
         * Never returns null; each definition is turned into a stack through its itemStack
         * property.
         */
        override fun getScript(): ToolCombination {
            val tool = this.tool.itemStack
            val target = this.target.itemStack
            val outputs = this.outputs.map { it.itemStack }

            return ToolCombination(tool, target, outputs, craftCount, progress, successRate, category)
        }
    }
}
