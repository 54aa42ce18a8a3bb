package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

/**
 * Configures leg equipment stats for metal kits.
 * Assigns leg-specific bonuses and defence level requirements.
 */
internal class LegEquipmentStats(
    private val kit: MetalItemKit,
    private val legStats: Map<EquipmentStat, Int>,
) : (EquipmentDetails.Builder, Map<EquipmentStat, Int>) -> Unit {
    /**
     * The incoming map is not used; the legStats given to the constructor are applied instead.
     */
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: Map<EquipmentStat, Int>,
    ) {
        // Wearing it requires the kit's usage level in Defence.
        builder.level(Skills.DEFENCE, kit.usageLevel)
        builder.applyStats(legStats)
    }
}
