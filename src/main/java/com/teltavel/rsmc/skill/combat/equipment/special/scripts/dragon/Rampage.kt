/*
 * On right-click, drains a tenth of the user's Attack, Defence, Ranged and Magic, then turns part
 * of the total drained into a Strength boost.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import net.minecraft.world.entity.LivingEntity

class Rampage : SpecialAttackScript {

	override fun onRightClick(entity: LivingEntity): Boolean {
		val skills = entity.rsmc.skills

		val drainedSkills = arrayOf(Skills.ATTACK, Skills.DEFENCE, Skills.RANGED, Skills.MAGIC)

		var sum = 0
		drainedSkills.forEach {
			val boostSize = (skills[it].effectiveLevel * 0.1).toInt()
			skills[it].boostLevel(-boostSize)
			sum += boostSize
		}

		// Integer division: four levels of 99 each drain 9, giving a sum of 36, so Strength rises
		// by 10 + 9 = 19.
		val extra = (sum / 4)

		skills[Skills.STRENGTH].boostLevel(10 + extra)

		return true
	}
}
