/*
 * Defines a carpenter table recipe. matches checks the player's requirements and that the grid
 * holds enough of each input; onRecipeCompleted then removes the inputs and calls
 * requirements.applyAll. Def.process builds a prefab from a definition and its parent and
 * registers it in Prefabs.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** A carpenter table recipe. */
class Prefab(
    val inputs: List<ItemStack>,
    val output: ItemStack,
    val craftTime: Float,
    val requirements: SkillRequirements,
) : PluginObject {
    /**
     * Each input is counted separately over the whole grid, so two inputs naming the same item can
     * both be met by one shared supply.
     */
    fun matches(container: Container, player: Player): Boolean =
        requirements.canAccess(player) && inputs.all { input -> count(container, input) >= input.m_41613_() }

    /** Takes the inputs from the grid and gives the experience. */
    fun onRecipeCompleted(container: Container, player: Player) {
        inputs.forEach { input ->
            var left = input.m_41613_()
            // Slots are drained in index order. With 5 owed and matching slots whose m_41613_
            // values are 3 and 4, the first gives 3 and the second gives 2.
            for (i in 0 until container.m_6643_()) {
                val stack = container.m_8020_(i)
                // Stops scanning once this input is paid.
                if (left <= 0) break
                if (!ItemStack.isSameItemSameTags(stack, input)) continue
                // A slot gives at most what is still owed.
                val taken = minOf(left, stack.m_41613_())
                stack.m_41774_(taken)
                left -= taken
            }
        }
        requirements.applyAll(player)
    }

    /**
     * Sums m_41613_ over every slot that matches the input's item and tags.
     */
    private fun count(container: Container, input: ItemStack) =
        (0 until container.m_6643_()).map { container.m_8020_(it) }.filter { ItemStack.isSameItemSameTags(it, input) }.sumOf { it.m_41613_() }

    class Def(
        val inputs: List<ItemStackDef>?,
        val output: ItemStackDef?,
        val craftTime: Float?,
        val requirements: Map<String, MapSkillDef>?,
    ) : PluginDef<Prefab> {
        /**
         * When neither the definition nor its parent gives inputs or an output, process returns
         * without registering anything. craftTime defaults to 100.
         */
        override fun process(name: String, parent: Prefab?, manager: PluginManager) {
            Prefabs[name] = Prefab(
                inputs?.map { it.itemStack } ?: parent?.inputs ?: return,
                output?.itemStack ?: parent?.output ?: return,
                craftTime ?: parent?.craftTime ?: 100f,
                requirements?.resolve() ?: parent?.requirements ?: SkillRequirements(),
            )
        }
    }
}
