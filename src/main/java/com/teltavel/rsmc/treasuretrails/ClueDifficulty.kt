/*
 * Describes a clue tier, with its display name, colour, step range and reward, and builds one from
 * a plugin definition. Def.process takes each field from the definition first, then from the
 * parent, then from a fixed default. It then registers the result in ClueDifficulties under the
 * given name. toDef turns an instance back into a definition, and dropPickers wraps the reward so
 * it can be used where drop pickers are expected.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.picker.DropListProvider
import com.teltavel.rsmc.rgb
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent

class ClueDifficulty(
    val name: String,
    val displayName: Component,
    val color: Int,
    val minSteps: Int,
    val maxSteps: Int,
    val reward: Drop,
) : PluginObject {
    /**
     * The provider ignores the context and offers the reward as its only entry, with weight 1.
     */
    val dropPickers = listOf(DropPicker(object : DropListProvider {
        override fun getDrops(context: DropTableContext): List<WeightedObject<Drop>> {
            return listOf(WeightedObject(reward, 1f))
        }
    }))

    class Def(
        val displayName: String?,
        val color: String?,
        val minSteps: Int?,
        val maxSteps: Int?,
        val reward: Drop.Def?
    ) :
        PluginDef<ClueDifficulty> {
        override fun process(name: String, parent: ClueDifficulty?, manager: PluginManager) {
            val displayName = this.displayName?.let { TextComponent(it) } ?: parent?.displayName ?: TextComponent(name)
            // Opaque black is used only when neither this definition nor the parent gives a
            // colour.
            val color = (this.color?.rgb ?: parent?.color) ?: 0xFF000000.toInt()
            val minSteps = this.minSteps ?: parent?.minSteps ?: 1
            // When no max is given anywhere, max falls back to the resolved min, which gives a
            // fixed step count.
            val maxSteps = (this.maxSteps ?: parent?.maxSteps ?: minSteps)
            val reward = this.reward?.getDropTableDrop(manager) ?: parent?.reward ?: EMPTY_DROP
            // Min and max are swapped when given in reverse, so minSteps 5 and maxSteps 3 register
            // as 3 and 5.
            ClueDifficulties.set(
                name, ClueDifficulty(
                    name,
                    displayName,
                    color,
                    minOf(minSteps, maxSteps),
                    maxOf(minSteps, maxSteps),
                    reward
                )
            )
        }
    }

    /**
     * Colour is written as the packed int in decimal, and the display name as plain text, losing
     * any styling.
     */
    override fun toDef(): Def {
        return Def(
            displayName.string,
            color.toString(),
            minSteps,
            maxSteps,
            reward.toDef(1f, 1f)
        )
    }
}
