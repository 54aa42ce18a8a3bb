/*
 * Registers the granite maul as a melee weapon. It adds a guide entry under "wielding", then
 * equipment details with a weapon definition, level requirements and melee bonuses. The weapon
 * definition carries a special attack whose only script is ResetCooldown.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc.ResetCooldown
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import com.teltavel.rsmc.skill.guide.plugin.Guides

class GraniteMaul : BuiltinPlugin {
    override fun setup() {
        Guides.builtin {
            ItemLibrary.item_granite_maul.get().addEquipmentGuidesForItem(
                "wielding",
                "guide.category.misc"
            )
        }

        EquipmentDetails.builtin {
            // Nesting inside CombatTypes.melee registers the maul under the melee combat type.
            CombatTypes.melee {
                // The WeaponDetails argument, including its SpecialAttack, is passed together with
                // the block below that fills in requirements and stats.
                ItemLibrary.item_granite_maul(
                    WeaponDetails(
                        84,
                        true,
                        specialAttack = SpecialAttack(
                            50.0,
                            scripts = listOf(ResetCooldown())
                        )
                    )
                ) {
                    // Attack and Strength both need level 50, and no other skill is required.
                    with(Skills) {
                        level(ATTACK, 50)
                        level(STRENGTH, 50)
                    }
                    // Only melee accuracy and power are set, so the maul adds no defence bonuses.
                    with(EquipmentStats) {
                        it.put(accuracyMelee, 81)
                        it.put(powerMelee, 79)
                    }
                }
            }
        }
    }
}
