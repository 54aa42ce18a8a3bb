/*
 * Casts spells for a mob, picking a spell from its variant and keeping it until a cast succeeds.
 * canUse, attack and move share that cached spell, and movement is handed to the strafing helper.
 */
package com.teltavel.rsmc.entity.ai.strategy

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicUtils
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob

class MagicStrategy(private val entity: Mob, private val movement: StrafeMovement) : CombatStrategy {
    private var nextSpell: MagicSpell? = null

    override fun canUse(target: LivingEntity): Boolean {
        return getNextAttack(target) != null && !target.getRsmc().prayer.hasPrayer("magic_protect")
    }

    override fun attack(target: LivingEntity): Boolean {
        val spell = getNextAttack(target) ?: return false
        if (MagicUtils.castMobSpell(entity, target, spell)) {
            nextSpell = null
        }

        // Reports having acted even when the cast fails, so the goal does not fall back; the kept
        // spell is retried next tick.
        return true
    }

    private fun getNextAttack(target: LivingEntity): MagicSpell? {
        if (nextSpell == null) {
            val variant = entity.getRsmc().variant
            nextSpell = variant?.selectSpell(entity, target, entity.level, entity.random)
        }

        return nextSpell
    }

    override fun move(target: LivingEntity): Boolean {
        movement.move(target)
        return true
    }
}
