/*
 * Registers the nose peg in the builtin guide and equipment-detail registries during setup: it is
 * listed under a misc armor guide category and given Slayer level 60 under the melee combat type.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.guide.plugin.Guides

class NosePeg : BuiltinPlugin {
    override fun setup() {
        Guides.builtin {
            addEquipmentGuidesForItem(ItemLibrary.nosePeg.get(), "armor", "guide.category.misc")
        }

        EquipmentDetails.builtin {
            // The details are keyed to the melee combat type, so the Slayer level is attached only
            // in that context.
            ItemLibrary.nosePeg(CombatTypes.melee) {
                level(Skills.SLAYER, 60)
            }
        }
    }
}
