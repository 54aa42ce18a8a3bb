/*
 * Tints a skill cape through a fallback chain: layer 0 uses the paint color, or the skill's first
 * color if there is none, and layers 1 and 2 use the trim and crest colors when present.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getColor
import com.teltavel.rsmc.item.getCrest
import com.teltavel.rsmc.item.getPaint
import com.teltavel.rsmc.item.getTrim
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.world.item.ItemStack

class SkillCapeColor(private val skill: SkillBase) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        val defaultColor = skill.colors.first
        // This is computed once and reused by every layer, so it is also the answer for any layer
        // above 2.
        val paintColor = stack.getPaint()?.getColor() ?: defaultColor

        return when (layer) {
            0 -> paintColor
            1 -> stack.getTrim()?.getColor() ?: paintColor
            2 -> stack.getCrest()?.getColor() ?: paintColor
            else -> paintColor
        }
    }
}
