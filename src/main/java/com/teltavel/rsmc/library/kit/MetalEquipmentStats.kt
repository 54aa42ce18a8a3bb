/*
 * Turns a metal kit and a stat id into equipment stat writers: each weapon kind fixes a linear
 * slope and intercept for its stats, and invoking the result sets the usage skill level on the
 * builder and writes the truncated stats into the map. Melee kinds go through MeleeWeaponStats,
 * and ranged kinds go through RangedEquipment.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * A metal weapon's stats: Attack at the kit's usage level, and melee accuracy, power and defence
 * that grow linearly with the kit's stat id (tier - 1).
 */
internal class MeleeWeaponStats(
    private val kit: MetalItemKit,
    private val accuracy: Double,
    private val power: Double,
    private val defence: Double = 0.0,
) : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: EquipmentDetails.Builder, stats: MutableMap<EquipmentStat, Int>) {
        builder.level(Skills.ATTACK, kit.usageLevel)
        // Values are truncated by toInt, not rounded: 7.9 becomes 7.
        stats[EquipmentStats.accuracyMelee] = accuracy.toInt()
        stats[EquipmentStats.powerMelee] = power.toInt()
        // Only a positive defence is written, so weapons built without one leave any existing
        // melee defence entry untouched.
        if (defence > 0) stats[EquipmentStats.defenceMelee] = defence.toInt()
    }
}

/**
 * At id 1 a hatchet gets accuracy 7 (from 7.1866) and power 10 (from 10.7152).
 */
internal fun hatchetDetails(kit: MetalItemKit, id: Double) = MeleeWeaponStats(kit, 5.1752 * id + 2.0114, 5.8463 * id + 4.8689)
/**
 * Pickaxe accuracy matches the hatchet's, but its power grows about ten times slower: id 1 gives
 * 5.
 */
internal fun pickaxeDetails(kit: MetalItemKit, id: Double) = MeleeWeaponStats(kit, 5.1752 * id + 2.0114, 0.588 * id + 4.6738)
internal fun daggerDetails(kit: MetalItemKit, id: Double) = MeleeWeaponStats(kit, 6.0 * id + 4.0, 3.0 * id + 3.0)
internal fun maceDetails(kit: MetalItemKit, id: Double) = MeleeWeaponStats(kit, 5.0 * id + 3.0, 5.0 * id + 4.0)
internal fun swordDetails(kit: MetalItemKit, id: Double) = MeleeWeaponStats(kit, 6.0 * id + 4.0, 5.5 * id + 5.0)
internal fun scimitarDetails(kit: MetalItemKit, id: Double) = MeleeWeaponStats(kit, 6.5 * id + 5.0, 5.5 * id + 5.0)
internal fun clawDetails(kit: MetalItemKit, id: Double) = MeleeWeaponStats(kit, 6.0 * id + 4.0, 5.0 * id + 4.0)
internal fun battleaxeDetails(kit: MetalItemKit, id: Double) = MeleeWeaponStats(kit, 6.0 * id + 4.0, 8.0 * id + 7.0)
internal fun warhammerDetails(kit: MetalItemKit, id: Double) = MeleeWeaponStats(kit, 5.0 * id + 3.0, 8.5 * id + 8.0)
/**
 * Greatswords have the steepest slopes: id 3 gives accuracy 30 and power 39.
 */
internal fun greatswordDetails(kit: MetalItemKit, id: Double) = MeleeWeaponStats(kit, 8.0 * id + 6.0, 10.0 * id + 9.0)
/**
 * The only kind here that passes a defence: id 1 gives 7 accuracy, 5 power and 7 defence.
 */
internal fun defenderDetails(kit: MetalItemKit, id: Double) = MeleeWeaponStats(kit, 4.0 * id + 3.0, 3.0 * id + 2.0, 4.0 * id + 3.0)

/**
 * A metal's ranged item: Ranged at the kit's usage level, ranged accuracy five times the stat id
 * (tier 2.5 gives 7) and ranged power growing with it.
 */
internal open class RangedEquipment(
    private val kit: MetalItemKit,
    private val id: Double,
    private val power: Double,
) : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: EquipmentDetails.Builder, stats: MutableMap<EquipmentStat, Int>) {
        builder.level(Skills.RANGED, kit.usageLevel)
        // Accuracy depends only on id, so every ranged kind of one metal shares it: id 2 gives 10.
        stats[EquipmentStats.accuracyRanged] = (id * 5).toInt()
        stats[EquipmentStats.powerRanged] = power.toInt()
    }
}

internal class ArrowEquipment(kit: MetalItemKit, id: Double) : RangedEquipment(kit, id, 7.0 * id + 7.0)
internal class BoltEquipment(kit: MetalItemKit, id: Double) : RangedEquipment(kit, id, 8.0 * id + 10.0)
/**
 * Crossbows still write a ranged power, always 0.
 */
internal class CrossbowEquipment(kit: MetalItemKit, id: Double) : RangedEquipment(kit, id, 0.0)
internal class DartEquipment(kit: MetalItemKit, id: Double) : RangedEquipment(kit, id, 4.0 * id + 3.0)
internal class ThrowingKnifeEquipment(kit: MetalItemKit, id: Double) : RangedEquipment(kit, id, 5.0 * id + 4.0)
internal class JavelinEquipment(kit: MetalItemKit, id: Double) : RangedEquipment(kit, id, 9.0 * id + 8.0)
