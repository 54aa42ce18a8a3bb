package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

/**
 * The ghostly robes and the ancient staff, as magic equipment.
 */
class GhostlyRobes : BuiltinPlugin {
    override fun setup() = EquipmentDetails.builtin {
        // Registers GhostlyRobesCombatSetup's equipment details under the magic combat type, as
        // builtin data.
        invoke(CombatTypes.magic, GhostlyRobesCombatSetup)
    }
}
