/*
 * Registers the black mask with the built-in data in two separate builtin blocks, both run from
 * setup. The first adds a guide entry. The second sets the mask's equipment details: level
 * requirements, flat defence bonuses, and a passive effect that pairs accuracy modifiers with
 * scripts.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.RequireSlayerTask
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc.DamageBoost
import com.teltavel.rsmc.skill.guide.plugin.Guides

class BuiltinBlackMask : BuiltinPlugin {
    override fun setup() {
        Guides.builtin {
            // Lists the mask in guides under the "armor" key and the misc guide category.
            ItemLibrary.item_black_mask.get().addEquipmentGuidesForItem(
                "armor",
                "guide.category.misc"
            )
        }

        EquipmentDetails.builtin {
            ItemLibrary.item_black_mask {
                with(Skills) {
                    // Attack, Strength, Magic and Ranged each need level 20, while Defence needs
                    // only 10.
                    level(ATTACK, 20)
                    level(STRENGTH, 20)
                    level(MAGIC, 20)
                    level(RANGED, 20)
                    level(DEFENCE, 10)
                }
                // Only the three defence stats get flat values here, 6 each.
                with(EquipmentStats) {
                    it.put(defenceMelee, 6)
                    it.put(defenceMagic, 6)
                    it.put(defenceRanged, 6)
                }
                // Accuracy and damage bonuses only apply while on a slayer task
                passive(
                    EquipmentStats.accuracy.associateWith {
                        // Every stat in EquipmentStats.accuracy gets its own Modifier, all with
                        // the same 0.15 value tagged "gear", matching the DamageBoost modifier
                        // below.
                        Modifier("gear", 0.15)
                    },
                    scripts = listOf<PassiveEffectScript>(
                        RequireSlayerTask(),
                        DamageBoost(Modifier("gear", 0.15))
                    )
                )
            }
        }
    }
}
