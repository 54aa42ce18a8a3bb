/*
 * Registers the nine combat stats by name. Lookup by name searches these first and then the
 * skills.
 */
package com.teltavel.rsmc.skill.combat.equipment.bonus

import com.teltavel.rsmc.skill.Skills
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent

/** The combat stats. */
object EquipmentStats {
    /**
     * The display name is a new translatable component keyed "stat.rsmc.<name>" on each read.
     */
    private class Stat(override val name: String) : EquipmentStat {
        override val displayName: Component get() = TranslatableComponent("stat.rsmc.$name")
    }

    /**
     * Must be declared before the stats below, because each stat() call writes into it while the
     * object initializes.
     */
    private val byName = LinkedHashMap<String, EquipmentStat>()

    private fun stat(name: String): EquipmentStat = Stat(name).also { byName[name] = it }

    val accuracyMelee = stat("accuracyMelee")
    val accuracyRanged = stat("accuracyRanged")
    val accuracyMagic = stat("accuracyMagic")
    val powerMelee = stat("powerMelee")
    val powerRanged = stat("powerRanged")
    val powerMagic = stat("powerMagic")
    val defenceMelee = stat("defenceMelee")
    val defenceRanged = stat("defenceRanged")
    val defenceMagic = stat("defenceMagic")

    /**
     * These groups are what jewelry bonuses are spread over.
     */
    val accuracy = listOf(accuracyMelee, accuracyRanged, accuracyMagic)
    val defence = listOf(defenceMelee, defenceRanged, defenceMagic)

    /** The combat stat or skill of that name. */
    operator fun get(name: String): EquipmentStat? = byName[name] ?: Skills[name]
}
