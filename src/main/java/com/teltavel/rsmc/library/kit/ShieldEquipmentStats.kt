package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

/**
 * Configures shield stats for metal kits.
 * Applies defensive bonuses and defence level requirements to shield items.
 */
internal class ShieldEquipmentStats(
    private val kit: MetalItemKit,
    private val helper: StatHelper,
) : (EquipmentDetails.Builder, Map<EquipmentStat, Int>) -> Unit {
    /**
     * The incoming map is not used; the fixed helper.shieldStats are applied instead.
     */
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: Map<EquipmentStat, Int>,
    ) {
        // Wearing it requires the kit's usage level in Defence.
        builder.level(Skills.DEFENCE, kit.usageLevel)
        builder.applyStats(helper.shieldStats)
    }
}
