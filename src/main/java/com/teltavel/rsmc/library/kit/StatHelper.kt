/*
 * Derives equipment stat maps for each armour slot from a tier number id and a combat type. Each
 * getter builds a new HashMap on every access, so every caller gets its own map. Positive stats
 * follow a + id * b and are truncated toward zero by toInt, while the penalties tied to the type's
 * strength and weakness are fixed.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

class StatHelper(private val id: Double, private val type: CombatType) {

    /**
     * At id 2 the defence values are 3.8557 + 4.5968 = 8.4525, which truncates to 8.
     */
    val bootStats get() = mapOf<EquipmentStat, Int> {
        this[type.power.stat] = (0 + id * 0.6436).toInt()
        this[type.defence.stat] = (3.8557 + id * 2.2984).toInt()
        this[type.strength.defence.stat] = (3.8557 + id * 2.2984).toInt()
        // If two of these stat expressions resolve to the same EquipmentStat, the later assignment
        // replaces the earlier one.
        this[type.strength.accuracy.stat] = -1
        this[type.weakness.accuracy.stat] = -3
        this[type.weakness.defence.stat] = -1
    }

    // Builds a map by filling a fresh HashMap
    private inline fun <K, V> mapOf(block: MutableMap<K, V>.() -> Unit): Map<K, V> = HashMap<K, V>().apply(block)

    val legsStats get() = mapOf<EquipmentStat, Int> {
        this[type.defence.stat] = (8.0963 + id * 9.4114).toInt()
        this[type.strength.defence.stat] = (8.0963 + id * 9.4114).toInt()
        this[type.strength.accuracy.stat] = -11
        this[type.weakness.accuracy.stat] = -21
        this[type.weakness.defence.stat] = -4
    }


    val chestStats get() = mapOf<EquipmentStat, Int> {
        // At id 3 this is 19.445 + 43.815 = 63.26, which gives 63.
        this[type.defence.stat] = (19.445 + id * 14.605).toInt()
        this[type.strength.defence.stat] = (19.445 + id * 14.605).toInt()
        this[type.strength.accuracy.stat] = -15
        this[type.weakness.accuracy.stat] = -30
        this[type.weakness.defence.stat] = -6
    }

    val headStats get() = mapOf<EquipmentStat, Int> {
        this[type.defence.stat] = (3.1451 + id * 4.7493).toInt()
        this[type.strength.defence.stat] = (3.1451 + id * 4.7493).toInt()
        this[type.weakness.accuracy.stat] = -3
        this[type.weakness.defence.stat] = -1
    }

    val gloveStats get() = mapOf<EquipmentStat, Int> {
        // All four positive stats share one formula, so at id 2 each is 3.2173 + 2.2002 = 5.4175,
        // which gives 5.
        this[type.accuracy.stat] = (3.2173 + id * 1.1001).toInt()
        this[type.defence.stat] = (3.2173 + id * 1.1001).toInt()
        this[type.power.stat] = (3.2173 + id * 1.1001).toInt()
        this[type.strength.defence.stat] = (3.2173 + id * 1.1001).toInt()
        this[type.strength.accuracy.stat] = -2
        this[type.weakness.accuracy.stat] = -3
        this[type.weakness.defence.stat] = -1
    }

    val shieldStats get() = mapOf<EquipmentStat, Int> {
        this[type.defence.stat] = (7.3969 + id * 8.4834).toInt()
        this[type.strength.defence.stat] = (7.3969 + id * 8.4834).toInt()
        this[type.strength.accuracy.stat] = -3
        this[type.weakness.accuracy.stat] = -8
        this[type.weakness.defence.stat] = -1
    }

    /**
     * The cape uses the same base and slope as the gloves but sets only the defence stats, with no
     * strength accuracy penalty.
     */
    val capeStats get() = mapOf<EquipmentStat, Int> {
        this[type.defence.stat] = (3.2173 + id * 1.1001).toInt()
        this[type.strength.defence.stat] = (3.2173 + id * 1.1001).toInt()
        this[type.weakness.defence.stat] = -3
    }

    val fullHelmStats get() = mapOf<EquipmentStat, Int> {
        this[type.defence.stat] = (3.8303 + id * 6.5276).toInt()
        this[type.strength.defence.stat] = (3.8303 + id * 6.5276).toInt()
        this[type.weakness.accuracy.stat] = -6
        this[type.strength.accuracy.stat] = -3
        this[type.weakness.defence.stat] = -1
    }

    val lightBodyStats get() = mapOf<EquipmentStat, Int> {
        this[type.defence.stat] = (13.811 + id * 12.983).toInt()
        // Unlike the other slots, strength defence here has its own formula: at id 1 defence is
        // 26.794, giving 26, and strength defence is 21.5927, giving 21.
        this[type.strength.defence.stat] = (9.5857 + id * 12.007).toInt()
        this[type.weakness.accuracy.stat] = -15
        this[type.weakness.defence.stat] = -3
    }
}
