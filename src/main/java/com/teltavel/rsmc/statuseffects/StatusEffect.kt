/*
 * Holds a status effect as weighted particle colors plus a list of scripts. The apply check
 * requires every script to agree, while tick and the applied and expired hooks are forwarded to
 * each script in list order. Def turns plugin data into an effect, takes the parent's colors or
 * scripts for any absent field, and stores the result in StatusEffects under its name. toDef
 * converts an effect back into a Def.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.particle.doRSMCParticles
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.world.component1
import com.teltavel.rsmc.world.component2
import com.teltavel.rsmc.world.component3
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

class StatusEffect(
    private val colors: List<WeightedObject<Triple<Double, Double, Double>>>,
    private val scripts: List<StatusEffectScript>,
) : PluginObject {
    /**
     * Runs the particle effect
     */
    fun doParticleEffect(world: Level, pos: Vec3, size: Double) {
        // With no colors configured, no particles are spawned.
        if (this.colors.isEmpty()) {
            return
        }

        val (x, y, z) = pos

        doRSMCParticles(this.colors, 8, world, x, y, z, size)
    }

    /**
     * Called to know whether an effect should apply to an entity.
     *
     * @return True if the effect can be applied.
     */
    fun shouldEffectBeApplied(target: LivingEntity, world: Level): Boolean = this.scripts.all {
        // all stops at the first script that returns false, and returns true for an empty list, so
        // an effect with no scripts always applies.
        it.shouldEffectBeApplied(target, world)
    }

    /**
     * Called every tick.
     */
    fun tick(context: StatusEffectContext) = this.scripts.forEach { it.tick(context) }

    /**
     * Called after [shouldEffectBeApplied] but before the effect is added to the entity.
     */
    fun onEffectApplied(context: StatusEffectContext) = call(context, StatusEffectScript::onEffectApplied)

    /**
     * Called immediately before the effect is removed.
     */
    fun onEffectExpired(context: StatusEffectContext) = call(context, StatusEffectScript::onEffectExpired)

    /**
     * Calls each script with the provided [context] and [callback]
     */
    private inline fun call(
        context: StatusEffectContext,
        callback: StatusEffectScript.(StatusEffectContext) -> Unit,
    ) {
        // Each script receives the same context, in list order.
        this.scripts.forEach { callback(it, context) }
    }

    override fun toDef(): Def {
        return Def(
            colors = this.colors.map { (color, weight) ->
                WeightedColorDef(
                    weight = weight,
                    color = "#%02x%02x%02x".format((color.first * 255).toInt(), (color.second * 255).toInt(), (color.third * 255).toInt())
                )
            },
            scripts = scripts.takeIf { it.isNotEmpty() }?.map { it.toDef() }
        )
    }

    class Def(
        val colors: List<WeightedColorDef>?,
        val scripts: List<ScriptDef>?
    ) : PluginDef<StatusEffect> {
        override fun process(
            name: String,
            parent: StatusEffect?,
            manager: PluginManager,
        ) {
            // Keeps only the second component of each resolved entry; precedence is this def's
            // colors, then the parent's, then an empty list.
            val colors = this.colors?.resolve()
                ?.map { (_, color) ->
                    color
                }
                ?: parent?.colors ?: emptyList()

            // Same precedence as colors: this def's scripts, then the parent's, then none.
            val scripts = this.scripts
                ?.let { manager.resolve<StatusEffectScript>(it) }
                ?: parent?.scripts
                ?: emptyList()

            val statusEffect = StatusEffect(
                colors,
                scripts
            )

            // This is the entry that StatusEffects[id] returns to tryApplyStatusEffect.
            StatusEffects[name] = statusEffect
        }
    }
}
