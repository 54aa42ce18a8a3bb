/*
 * Creates a melee weapon item in the melee armor group. In the same step it registers equipment
 * details and guide entries against that new instance.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.world.InteractionHand

internal object AntidragonShieldFactory : () -> ItemMeleeWeapon {
	
	override fun invoke(): ItemMeleeWeapon {
		// The also block runs after construction, so both registrations receive the finished
		// shield instance that is then returned.
		return ItemMeleeWeapon(getProps(ItemGroups.meleeArmor)).also { shield ->
			EquipmentDetails.builtin {
				// Held in the off hand
				shield(CombatTypes.melee, WeaponDetails(72L, false, InteractionHand.OFF_HAND)) { }
			}
			Guides.builtin {
				// Guide entries for the shield are filed under the wielding key and the misc guide
				// category.
				addEquipmentGuidesForItem(shield, "wielding", "guide.category.misc")
			}
		}
	}
	
}
