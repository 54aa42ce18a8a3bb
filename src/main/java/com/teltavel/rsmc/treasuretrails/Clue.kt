/*
 * Defines one clue step: a draw weight, a tail, the difficulty names it belongs to and its
 * scripts. Each check or use call asks every script in order and succeeds only if all of them
 * return true. Def.process builds a Clue from loaded data, fills unset fields from a parent and
 * stores the result in Clues under its name.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.scripts.toDef
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * One clue step, drawn by [weight] (and [tail]) for the difficulties it names; it is solved when
 * all of its scripts agree.
 */
class Clue(
    val name: String,
    val weight: Float,
    val tail: Float,
    val difficulties: List<String>,
    val scripts: List<ClueScript>,
) : PluginObject {

    /**
     * Matches on the difficulty's name only.
     */
    fun isValidForDifficulty(difficulty: ClueDifficulty) = difficulty.name in difficulties

    /**
     * all stops at the first script that returns false, so later scripts are not called; a clue
     * with no scripts always passes.
     */
    fun check(entity: LivingEntity, stack: ItemStack, world: Level) = scripts.all { it.check(entity, stack, world) }

    fun useOnEntity(entity: LivingEntity, stack: ItemStack, world: Level, target: LivingEntity) =
        scripts.all { it.useOnEntity(entity, stack, world, target) }

    fun useOnBlock(entity: LivingEntity, stack: ItemStack, world: Level, pos: BlockPos) =
        scripts.all { it.useOnBlock(entity, stack, world, pos) }

    /**
     * Every field is written, so a Def made here has no null fields.
     */
    override fun toDef() = Def(weight, tail, difficulties, scripts.map { it.toDef() })

    class Def(
        val weight: Float?,
        val tail: Float?,
        val difficulties: List<String>?,
        val scripts: List<ScriptDef>?,
    ) : PluginDef<Clue> {
        override fun process(name: String, parent: Clue?, manager: PluginManager) {
            // Each null field takes the parent's value, then a default. A Def with no weight and a
            // parent weighing 3 gets 3; with no parent it gets 1.
            Clues[name] = Clue(
                name,
                weight ?: parent?.weight ?: 1f,
                tail ?: parent?.tail ?: 1f,
                difficulties ?: parent?.difficulties ?: emptyList(),
                scripts?.let { manager.resolve<ClueScript>(it) } ?: parent?.scripts ?: emptyList(),
            )
        }
    }
}
