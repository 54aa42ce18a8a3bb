/*
 * Drop cleaner that strips every remains item from a kill's drops and pays their value to the
 * attacker as Prayer XP.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.getDoubleOrNull
import net.minecraft.world.item.Item

class ItemBonecrusher(properties: Properties) : Item(properties), DropCleaner {

    override fun clean(event: CleanDropsEvent): Boolean {
        // Returns false and leaves the drops untouched when there are no remains.
        val list = event.items.filter { it.item is ItemRemains }.ifEmpty { return false }
        event.items -= list
        // Each remains stack counts once: its "exp" tag, or 1.0 when the tag is missing.
        val exp = list.sumOf { it.tag?.getDoubleOrNull("exp") ?: 1.0 }
        event.context.attacker.rsmc.skills[Skills.PRAYER].addXP(exp, event.context.attacker)
        return true
    }

}
