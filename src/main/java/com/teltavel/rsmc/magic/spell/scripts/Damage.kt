package com.teltavel.rsmc.magic.spell.scripts

import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.entity.LivingEntity

/** The spell hits the living entity it reaches for [damage], before the caster's magic level and bonus. */
class Damage(val damage: Float) : SpellScript {
    /**
     * Returns [damage] for every living target, whatever it is.
     */
    override fun onCombatEntity(context: SpellContext, target: LivingEntity) = damage

    /**
     * Exposes [damage] as the script's only property.
     */
    override val properties get() = propMap(::damage)
}
