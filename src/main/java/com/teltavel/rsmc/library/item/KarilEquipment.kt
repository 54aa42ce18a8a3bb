/*
 * Configures the Karil Barrows set through one shared kit, in a fixed order: first the weapon with
 * a ranged-typed Barrows passive around ResetCooldown and its stats, then the head, body and legs,
 * each with its own armour effect.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc.ResetCooldown
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

class KarilEquipment(private val barrowsKit: BarrowsItemKit) : (EquipmentDetails.CombatTypeBuilder) -> Unit {
    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // with makes builder the implicit receiver, so every kit call below runs against this one
        // builder.
        with(builder) {
            barrowsKit.weapon(
                WeaponDetails(48, true),
                ItemLibrary.Barrows.barrowsPassive(CombatTypes.ranged, barrowsKit, ResetCooldown()),
                KarilWeaponStats
            )
            barrowsKit.head(specialArmorEffect = KarilHeadStats)
            barrowsKit.body(specialArmorEffect = KarilBodyStats)
            barrowsKit.legs(specialArmorEffect = KarilLegsStats)
        }
    }
}
