/*
 * Sets a living entity's base max health from its current constitution level.
 */
package com.teltavel.rsmc.entity

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.Attributes

object MaxHealthModifier {
    fun updateMaxHealth(entity: LivingEntity) {
        val maxHealth = entity.getAttribute(Attributes.MAX_HEALTH) ?: return
        // Ten health per level with a floor of 10: level 7 gives 70, level 0 gives 10.
        maxHealth.baseValue = (entity.getRsmc().skills.get(Skills.CONSTITUTION).currentLevel * 10.0).coerceAtLeast(10.0)
    }
}
