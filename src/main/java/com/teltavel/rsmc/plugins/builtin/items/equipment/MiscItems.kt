/*
 * Registers equipment details that are not tied to one item's plugin. These are a shared "jewelry"
 * entry, a plain and a trimmed entry for every skill that has a cape, and a magic staff for each
 * wood kit. Everything goes through EquipmentDetails.builtin. Staffs are built by the private
 * makeStaffDetails extension, called once per kit.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.detail.JewelryStats
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import kotlin.math.floor

class MiscItems : BuiltinPlugin {
    override fun setup() {
        // The "jewelry" entry has no level requirements and a single JewelryStats built with its
        // defaults.
        EquipmentDetails.builtin {
            set("jewelry", EquipmentDetail(
                levelRequirement = SkillRequirements.empty,
                jewelryStats = listOf(JewelryStats())
            ))

            // Gives each defence stat 9, and this one map is shared by every untrimmed cape.
            val stats = EquipmentStats.defence.associateWith { 9 }
            // Trimmed capes also grant a prayer bonus
            val statsTrimmed = stats.toMutableMap()
            // Copying first keeps the prayer bonus of 4 out of the untrimmed map.
            statsTrimmed[Skills.PRAYER] = 4

            // Each cape requires level 100 in its own skill, checked against the current level.
            Skills.forEach { skill ->
                val requirements = SkillRequirements(listOf(SkillData(skill, 100, levelSource = SkillData.currentLevel)))
                // Skills for which getSkillCape returns null get no entries. The others are keyed
                // by registry name, plus ".trimmed" for the trimmed version.
                ItemLibrary.getSkillCape(skill)?.let {
                    set(it.registryName!!.toString(), EquipmentDetail(
                        levelRequirement = requirements,
                        stats = stats,
                        )
                    )
                    set(it.registryName!!.toString() + ".trimmed", EquipmentDetail(
                        levelRequirement = requirements,
                        stats = statsTrimmed,
                        )
                    )
                }
            }

            // Every wood kit yields exactly one staff entry.
            ItemLibrary.Wood.forEach { kit ->
                makeStaffDetails(kit)
            }
        }
    }

    /**
     * Keys the staff as "staff." plus the kit's material name under the magic combat type, and
     * requires Magic at the kit's usage level.
     */
    private fun EquipmentDetails.makeStaffDetails(kit: WoodItemKit) {
        "staff.${kit.materialName}".invoke(CombatTypes.magic, WeaponDetails(60)) {
            // Bonuses scale with usageLevel / 10 and are floored. Usage 15 gives a bonus of 1.5,
            // so accuracy is floor(22.5)+5 = 27 and power is floor(15.0)+5 = 20. Usage 0 leaves
            // both at the base of 5.
            val bonus = kit.usageLevel / 10.0
            level(Skills.MAGIC, kit.usageLevel)
            it.put(EquipmentStats.accuracyMagic, floor(bonus * 15.0).toInt() + 5)
            it.put(EquipmentStats.powerMagic, floor(bonus * 10.0).toInt() + 5)
        }
    }
}
