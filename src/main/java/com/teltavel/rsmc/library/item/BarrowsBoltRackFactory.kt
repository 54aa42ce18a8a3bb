/*
 * Builds barrows bolt racks as a pile whose inner item comes from the given lambda. Building that
 * ammo also registers its ranged equipment stats and its guide entries.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.guide.plugin.Guides

internal object BarrowsBoltRackFactory : () -> ItemAmmo {
	
	override fun invoke(): ItemAmmo {
		// The lambda ignores its parameter, and the ammo takes its own properties from the same
		// barrows group that is passed to pile.
		return pile(ItemGroups.barrowsItems) { _ ->
			ItemAmmo(getProps(ItemGroups.barrowsItems), ProjectileType.BOLT_RACK, Colors.Metal.barrows).also { bolt ->
				EquipmentDetails.builtin {
					bolt(CombatTypes.ranged) {
						// Sets a ranged level of 70 and a ranged power stat of 55 for this ammo.
						level(Skills.RANGED, 70)
						it[EquipmentStats.powerRanged] = 55
					}
				}
				// Guide entries use the wielding key under the barrows guide category.
				Guides.builtin {
					addEquipmentGuidesForItem(bolt, "wielding", "guide.category.barrows")
				}
			}
		}
	}
}
