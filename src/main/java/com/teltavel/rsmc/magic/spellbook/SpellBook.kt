/*
 * Describes a spell book by its name, display name, magic level and extra skill requirements,
 * built from plugin definitions that may inherit from a parent. Def.process turns a parsed
 * definition into a SpellBook and stores it in SpellBooks under its name. getFailureMessages then
 * checks a caster against the book's magic level plus its other requirements.
 */
package com.teltavel.rsmc.magic.spellbook

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.Skills
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

/** A book of spells. */
class SpellBook(
    val name: String,
    val displayName: Component,
    val level: Int,
    val requirements: List<SkillData>,
) : PluginObject {
    fun getFailureMessages(caster: LivingEntity, world: Level): List<Component> {
        // A Player for whom m_7500_() is true gets an empty list, so nothing blocks it.
        if (caster is Player && caster.m_7500_()) return emptyList()
        // The magic level check comes first, then the listed requirements in order. Every check
        // whose canAccess is false adds its failureText. For example, a level 40 book with one
        // extra requirement makes two checks, and a caster that fails only the magic one gets one
        // message.
        return (listOf(SkillData(Skills.MAGIC, level)) + requirements).filter { !it.canAccess(caster) }.map { it.failureText }
    }

    class Def(val displayName: String?, val level: Int?, val requirements: List<SkillData.Def>?) : PluginDef<SpellBook> {
        override fun process(name: String, parent: SpellBook?, manager: PluginManager) {
            // Each field falls back to the parent's value and then to a default. With no parent, a
            // null displayName becomes a translatable of the book's name, a null level becomes 0
            // and null requirements become an empty list.
            SpellBooks[name] = SpellBook(
                name,
                displayName?.let { TranslatableComponent(it) } ?: parent?.displayName ?: TranslatableComponent(name),
                level ?: parent?.level ?: 0,
                requirements?.resolve()?.toList() ?: parent?.requirements ?: emptyList(),
            )
        }
    }
}
