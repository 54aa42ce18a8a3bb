package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.slayer.SlayerMonster
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTaskScript
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack

/**
 * Adds the slayer task [name] for one kind of monster ([rating] its difficulty, [killCount] scaling
 * its kill count) and makes the monster need Slayer level [slayerLevel].
 */
fun addMonsterWithTask(
    name: String,
    displayName: String,
    killCount: Double,
    rating: Int,
    icon: () -> ItemStack,
    entityType: () -> EntityType<*>,
    slayerLevel: Int,
    scripts: List<SlayerTaskScript>,
) {
    // Called once, so the Slayer requirement and the task refer to the same type.
    val type = entityType()
    SlayerMonsters[type] = SlayerMonster(SkillRequirements().require(Skills.SLAYER, slayerLevel))
    // rating..rating is a one-value range, so the task's difficulty is exactly [rating].
    SlayerTasks[name] = SlayerTask(displayName, killCount, rating..rating, icon(), listOf(type), scripts)
}

/** The mob always drops its primary table and rolls its secondary table once. */
fun MobVariants.Builder.basicDrops(drops: BasicDrops) {
    // Both tables have chance 1.0, so both are used on every kill; the secondary table's own
    // weights decide what its roll gives.
    drop(drops.primary, 1.0)
    drop(drops.secondary, 1.0)
}

/** Summoning charms (one in four kills) and summoning supplies (one in twenty). */
fun MobVariants.Builder.summoningDrops() {
    drop(BuiltinDropTables.CHARMS, 0.25)
    drop(BuiltinDropTables.SUMMONING, 0.05)
}

/** Summoning drops, and a talisman one in twenty kills. */
fun MobVariants.Builder.summoningAndTalisman() {
    summoningDrops()
    drop(BuiltinDropTables.TALISMAN, 0.05)
}
