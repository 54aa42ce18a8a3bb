/*
 * Describes what an equippable item needs and gives, and builds these entries from plugin
 * definitions. Def.process merges a definition over its parent and stores the result in
 * EquipmentDetails under the item name. getEquipRequirements and getStats add what each
 * JewelryStats draws from a stack to the fixed requirement and stats. This lets one detail yield
 * different values for different stacks.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack

/** An equippable item's requirements, stat bonuses, combat type, weapon details and passives. */
class EquipmentDetail(
    val levelRequirement: SkillRequirements = SkillRequirements(),
    val stats: Map<EquipmentStat, Int> = emptyMap(),
    val jewelryStats: List<JewelryStats> = emptyList(),
    val combatType: CombatType? = null,
    val weaponDetails: WeaponDetails? = null,
    val passives: List<PassiveEffect> = emptyList(),
) : PluginObject {
    /**
     * Without jewelry, the shared requirement is returned as it is. With jewelry, a new
     * SkillRequirements lists the base entries followed by each jewelry's.
     */
    fun getEquipRequirements(stack: ItemStack): SkillRequirements =
        if (jewelryStats.isEmpty()) levelRequirement
        else SkillRequirements(levelRequirement.toList() + jewelryStats.flatMap { it.getRequirements(stack) })

    fun getStats(stack: ItemStack): Map<EquipmentStat, Int> {
        // Without jewelry, the detail's own map is returned.
        if (jewelryStats.isEmpty()) return stats
        // A copy is filled, so the sums never change the shared stats map.
        val out = HashMap(stats)
        jewelryStats.forEach { jewelry -> jewelry.getStats(stack).forEach { (stat, value) -> out.merge(stat, value, Int::plus) } }
        return out
    }

    class Def(
        val levelRequirement: Map<String, MapSkillDef>?,
        val stats: Map<String, Int>?,
        val combatType: String?,
        val attackTime: Long?,
        val twoHanded: Boolean?,
        val hand: String?,
    ) : PluginDef<EquipmentDetail> {
        /**
         * Each field takes the definition's value, otherwise the parent's, otherwise a default.
         */
        override fun process(name: String, parent: EquipmentDetail?, manager: PluginManager) {
            // Weapon details exist only when attackTime is given. twoHanded then defaults to
            // false, and hand is matched against InteractionHand names, null when absent or
            // unknown; neither is taken from the parent.
            val weapon = attackTime?.let { time -> WeaponDetails(time, twoHanded ?: false, InteractionHand.values().firstOrNull { it.name == hand }) }
            // Stat keys that EquipmentStats cannot resolve are dropped, and given stats replace
            // the parent's rather than merging with them. Jewelry stats and passives can only come
            // from the parent, and an unknown combat type name falls back to the parent's.
            EquipmentDetails[name] = EquipmentDetail(
                levelRequirement?.resolve() ?: parent?.levelRequirement ?: SkillRequirements(),
                stats?.mapNotNull { (key, value) -> EquipmentStats[key]?.let { it to value } }?.toMap() ?: parent?.stats ?: emptyMap(),
                parent?.jewelryStats ?: emptyList(),
                combatType?.let { CombatTypes[it] } ?: parent?.combatType,
                weapon ?: parent?.weaponDetails,
                parent?.passives ?: emptyList(),
            )
        }
    }
}
