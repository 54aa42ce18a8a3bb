/*
 * Registers combat equipment through a CombatTypeBuilder: the ancient staff gets weapon details
 * plus its own stat block, and each ghostly piece gets a stat block built from its mapped number.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

object GhostlyRobesCombatSetup : (EquipmentDetails.CombatTypeBuilder) -> Unit {
    /**
     * Inside with(builder), the bare invoke calls resolve to the builder's invoke, not to this
     * object's own invoke.
     */
    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) = with(builder) {
        invoke(ItemLibrary.item_staff_ancient, WeaponDetails(48), details = GhostlyRobesStaffStats)

        // Each ghostly piece grants the same bonus to magic accuracy and magic defence
        mapOf(
            ItemLibrary.item_boots_ghostly to 4,
            ItemLibrary.item_robe_ghostly to 7,
            ItemLibrary.item_raiment_ghostly to 8,

            ItemLibrary.item_hood_ghostly to 5,
            ItemLibrary.item_gloves_ghostly to 2,
            ItemLibrary.item_mantle_ghostly to 6
        ).forEach { (item, value) -> invoke(item, details = GhostlyRobesPieceStats(value)) }
    }
}
