package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.entity.LivingEntity

/** A special attack's effect, heard on the attack the special is used in. */
interface SpecialAttackScript : BaseScript, CombatObserver {
    /** Runs when the special is activated. */
    fun onRightClick(entity: LivingEntity): Boolean = false
}
