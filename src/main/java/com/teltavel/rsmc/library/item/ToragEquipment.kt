/*
 * Configures the Torag Barrows set through one shared kit, in a fixed order: first the weapon with
 * a melee-typed Barrows passive around Corruption(20.0) and its stats, then the head, body and
 * legs, each with its own armour effect.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.Corruption
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

class ToragEquipment(private val barrowsKit: BarrowsItemKit) : (EquipmentDetails.CombatTypeBuilder) -> Unit {
    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // with makes builder the implicit receiver, so every kit call below runs against this one
        // builder.
        with(builder) {
            barrowsKit.weapon(
                WeaponDetails(60, true),
                ItemLibrary.Barrows.barrowsPassive(CombatTypes.melee, barrowsKit, Corruption(20.0)),
                ToragWeaponStats
            )
            barrowsKit.head(specialArmorEffect = ToragHeadStats)
            barrowsKit.body(specialArmorEffect = ToragBodyStats)
            barrowsKit.legs(specialArmorEffect = ToragLegsStats)
        }
    }
}
