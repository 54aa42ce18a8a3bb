/*
 * Awards skill experience scaled by how many of one item a drop produced. The nested Provider
 * builds the script from an item name and skill defs, and properties writes those same two values
 * back.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.provider.DropResult
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.Item

/**
 * Gives [requirements]' experience once for every [item] the drop gave.
 */
class ExpPerItem(private val item: Item, private val requirements: SkillRequirements) : DropScript {
    override fun onDrop(context: DropTableContext, result: DropResult) {
        // Sums stack sizes rather than counting stacks: stacks of 3 and 2 of the item give a count
        // of 5 for applyAll.
        val count = result.items.filter { it.item == item }.sumOf { it.count }
        // A drop without the item skips applyAll entirely.
        if (count > 0) requirements.applyAll(context.attacker, count)
    }

    override val properties: Map<String, Any>
        get() = mapOf("item" to item.registryName.toString(), "skills" to requirements.toMapSkillDef())

    class Provider(val item: String?, val skills: Map<String, MapSkillDef>?) : BuiltinProvider<ExpPerItem> {
        // An unknown or missing item name makes getScript return null, so the plugin manager's
        // resolve drops the script.
        override fun getScript(): ExpPerItem? = ExpPerItem(getItem(item) ?: return null, skills?.resolve() ?: SkillRequirements())
    }
}
