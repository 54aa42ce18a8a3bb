/*
 * Configures the Verac Barrows set through one shared kit, in a fixed order: first the weapon with
 * a melee-typed Barrows passive around Defiler and its stats, then the head, body and legs, each
 * with its own armour effect.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.Defiler
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

class VeracEquipment(private val barrowsKit: BarrowsItemKit) : (EquipmentDetails.CombatTypeBuilder) -> Unit {
    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // with makes builder the implicit receiver, so every kit call below runs against this one
        // builder.
        with(builder) {
            barrowsKit.weapon(
                WeaponDetails(60, true),
                ItemLibrary.Barrows.barrowsPassive(CombatTypes.melee, barrowsKit, Defiler()),
                VeracWeaponStats
            )
            barrowsKit.head(specialArmorEffect = VeracHeadStats)
            barrowsKit.body(specialArmorEffect = VeracBodyStats)
            barrowsKit.legs(specialArmorEffect = VeracLegsStats)
        }
    }
}
