package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

/** A spell's effects. */
interface SpellScript : BaseScript {
    /** Why the spell cannot be cast now, or null. */
    fun getFailureMessage(context: SpellContext): String? = null

    /**
     * Defaults to true, so every spell is cast unless a script overrides this.
     */
    fun shouldSpellBeCast(context: SpellContext): Boolean = true

    /** The cast's effect. */
    fun onSpellCast(context: SpellContext): Boolean = true

    /**
     * Called while the spell's projectile is in flight; does nothing by default.
     */
    fun onProjectileUpdate(context: SpellContext) {}

    /**
     * Called when the spell expires; does nothing by default.
     */
    fun onSpellExpired(context: SpellContext) {}

    /** False stops the projectile from ending at the block. */
    fun onImpactBlock(context: SpellContext, pos: BlockPos): Boolean = true

    /** The damage to deal to [target], or -1 for none. */
    fun onCombatEntity(context: SpellContext, target: LivingEntity): Float = -1f

    /**
     * Companion hook to onCombatEntity, given [amount] for [target]; does nothing by default.
     */
    fun onCombatEntityPost(context: SpellContext, target: LivingEntity, amount: Float) {}

    /** False lets the projectile fly on past [target]. */
    fun onImpactEntity(context: SpellContext, target: Entity): Boolean = true
}
