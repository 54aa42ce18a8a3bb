/*
 * Ties a guide to a skill and a category. The onAdded and onRemoved hooks add it to, or remove it
 * from, that skill's SkillGuide, and SkillGuide drops a category once it is empty. Def reads an
 * item guide entry, fills gaps from a parent and registers the result in Guides under the
 * definition's name.
 */
package com.teltavel.rsmc.skill.guide.plugin

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.ItemStack

/** A guide in a skill's guide under a category, there while it is held by [Guides]. */
class PluginGuide(val skill: SkillBase, val category: String, val guide: Guide) : PluginObject {
    override fun onAdded() = skill.skillGuide.addGuide(guide, category)

    override fun onRemoved() = skill.skillGuide.removeGuide(guide, category)

    /** An item guide. */
    class Def(
        val skill: String?,
        val category: String?,
        val level: Int?,
        val icon: ItemStackDef?,
        val title: String?,
        val description: List<String>?,
    ) : PluginDef<PluginGuide> {
        override fun process(name: String, parent: PluginGuide?, manager: PluginManager) {
            // A skill name that is missing or not found falls back to the parent's skill. With
            // neither, the definition is skipped and nothing is registered.
            val skill = skill?.let { Skills[it] } ?: parent?.skill ?: return
            val category = category ?: parent?.category ?: return
            // A missing icon falls back to ItemStack.f_41583_, and that stack's m_41786_ then
            // titles the guide when no title key is given.
            val icon = icon?.itemStack ?: ItemStack.f_41583_
            // The level defaults to 0, and the guide has no notification.
            val guide = TitledItemGuide(
                level ?: 0,
                icon,
                title?.let { TranslatableComponent(it) } ?: icon.m_41786_(),
                null,
                description?.map { TranslatableComponent(it) } ?: emptyList(),
            )
            Guides[name] = PluginGuide(skill, category, guide)
        }
    }
}
