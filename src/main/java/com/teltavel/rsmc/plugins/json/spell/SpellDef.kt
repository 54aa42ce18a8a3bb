/*
 * Turns a parsed spell definition into a MagicSpell stored under its name. Each field takes the
 * definition's value, then the parent spell's, then a fixed default. The spell book is the only
 * field with no default, so without it from either source nothing is registered.
 */
package com.teltavel.rsmc.plugins.json.spell

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.magic.spell.SpellSoundData
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.network.chat.TextComponent

/** A magic spell in JSON; each field left out comes from the parent, then from a default. */
class SpellDef(
    val displayName: String?,
    val description: String?,
    val spellBook: String?,
    val globalDelay: Long?,
    val spellDelay: Long?,
    val size: Double?,
    val requirements: List<SkillData.Def>?,
    val useCombat: Boolean?,
    val runes: List<ItemStackDef>?,
    val projectile: SpellProjectileData.Def?,
    val tabletColor: String?,
    val canPlayerUse: Boolean?,
    val sound: SpellSoundData.Def?,
    val icon: String?,
    val colors: List<WeightedColorDef>?,
    val scripts: List<ScriptDef>?
) : PluginDef<MagicSpell> {
    /**
     * Arguments are evaluated in order, so a missing spell book returns only after displayName and
     * description were built, and before anything is stored.
     */
    override fun process(name: String, parent: MagicSpell?, manager: PluginManager) {
        // Defaults are: the spell's own name for the display name, an empty description, 0 for
        // both delays, size 0.5, combat off, and player use on. Runes that are empty stacks are
        // dropped. tabletColor must parse as a decimal Int, and text that fails falls back to the
        // parent's colour. Projectile, sound, icon and tablet colour may end up null. A given
        // empty list replaces the parent's rather than falling through.
        MagicSpells[name] = MagicSpell(
            name,
            displayName?.let { TextComponent(it) } ?: parent?.displayName ?: TextComponent(name),
            description?.let { TextComponent(it) } ?: parent?.description ?: TextComponent(""),
            spellBook ?: parent?.spellBookName ?: return,
            globalDelay ?: parent?.globalDelay ?: 0L,
            spellDelay ?: parent?.spellDelay ?: 0L,
            size ?: parent?.size ?: 0.5,
            requirements?.resolve() ?: parent?.requirements ?: SkillRequirements(),
            useCombat ?: parent?.useCombat ?: false,
            runes?.map { it.itemStack }?.filter { !it.isEmpty } ?: parent?.runes ?: emptyList(),
            projectile?.get() ?: parent?.projectileData,
            tabletColor?.toIntOrNull() ?: parent?.tabletColor,
            canPlayerUse ?: parent?.canPlayerUse ?: true,
            sound?.get() ?: parent?.sound,
            icon ?: parent?.iconString,
            colors?.resolve() ?: parent?.colorsList ?: emptyList(),
            scripts?.let { manager.resolve<SpellScript>(it) } ?: parent?.spellScripts ?: emptyList(),
        )
    }
}
