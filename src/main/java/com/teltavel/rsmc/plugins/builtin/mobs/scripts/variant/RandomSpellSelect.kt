package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariantScript
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.level.Level
import java.util.Random

/**
 * The mob fights with magic, casting one of [spells] (by name) chosen at random each time.
 */
class RandomSpellSelect(val spells: List<String>) : MobVariantScript {
    override val usesMagic: Boolean get() = true

    /** A mob without the mod's combat goal (a vanilla one) gets it, so it casts. */
    override fun onSpawn(entity: LivingEntity) {
        // Checking for an existing goal first means a mob that already has one is never given a
        // second.
        if (entity is Mob && entity.goalSelector.availableGoals.none { it.goal is PriorityAttackGoal })
            entity.goalSelector.addGoal(2, PriorityAttackGoal(entity, 1.0, 16.0))
    }

    /**
     * An empty list gives null (no spell) instead of calling nextInt(0), which would throw.
     */
    override fun selectSpell(self: LivingEntity, other: LivingEntity, world: Level, random: Random): MagicSpell? =
        spells.takeIf { it.isNotEmpty() }?.let { MagicSpells[it[random.nextInt(it.size)]] }

    override val properties: Map<String, Any> get() = mapOf("spells" to spells)
}
