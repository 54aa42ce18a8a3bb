/*
 * Configures the Ahrim Barrows set through one shared kit, in a fixed order: first the weapon with
 * a magic-typed Barrows passive and its stats, then the head, body and legs, each with its own
 * special armour effect.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.BlightedAura
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

class AhrimEquipment(private val barrowsKit: BarrowsItemKit) : (EquipmentDetails.CombatTypeBuilder) -> Unit {
    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // with makes builder the implicit receiver, so every kit call below runs against this one
        // builder.
        with(builder) {
            barrowsKit.weapon(
                WeaponDetails(72, true),
                ItemLibrary.Barrows.barrowsPassive(CombatTypes.magic, barrowsKit, BlightedAura(5)),
                AhrimWeaponStats
            )
            barrowsKit.head(specialArmorEffect = AhrimHeadStats)
            barrowsKit.body(specialArmorEffect = AhrimBodyStats)
            barrowsKit.legs(specialArmorEffect = AhrimLegsStats)
        }
    }
}
