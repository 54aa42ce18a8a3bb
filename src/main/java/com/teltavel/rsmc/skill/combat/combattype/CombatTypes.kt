/*
 * Defines the three combat types, links each to the type it beats and the type that beats it, and
 * finds a type by name.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType.StatSkill
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/** Melee beats ranged, ranged beats magic, magic beats melee. */
object CombatTypes {
    /**
     * Melee uses three different skills, while ranged and magic use their own skill for both
     * accuracy and power.
     */
    val melee = CombatType(
        "melee",
        StatSkill(EquipmentStats.accuracyMelee, Skills.ATTACK),
        StatSkill(EquipmentStats.powerMelee, Skills.STRENGTH),
        StatSkill(EquipmentStats.defenceMelee, Skills.DEFENCE),
    )
    val ranged = CombatType(
        "ranged",
        StatSkill(EquipmentStats.accuracyRanged, Skills.RANGED),
        StatSkill(EquipmentStats.powerRanged, Skills.RANGED),
        StatSkill(EquipmentStats.defenceRanged, Skills.DEFENCE),
    )
    val magic = CombatType(
        "magic",
        StatSkill(EquipmentStats.accuracyMagic, Skills.MAGIC),
        StatSkill(EquipmentStats.powerMagic, Skills.MAGIC),
        StatSkill(EquipmentStats.defenceMagic, Skills.DEFENCE),
    )

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the three types it links.
     */
    init {
        melee.strength = ranged; melee.weakness = magic
        ranged.strength = magic; ranged.weakness = melee
        magic.strength = melee; magic.weakness = ranged
    }

    private val all = listOf(melee, ranged, magic)

    /**
     * Matches the exact name; unknown names give null.
     */
    operator fun get(name: String): CombatType? = all.firstOrNull { it.name == name }
}
