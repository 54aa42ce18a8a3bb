/*
 * Tracks one entity's progress in one skill. Only experience is stored; the level is derived from
 * it through a precomputed table, so the two cannot disagree. Boosts add on top to form the
 * effective level, which drives effectiveness and cooldowns. addXP applies a gain, records it for
 * the HUD on the client or sends it from the server, and then runs the level-change effects.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.entity.MaxHealthModifier
import com.teltavel.rsmc.packets.ExperienceMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.milestones.SkillMilestones
import net.minecraft.Util
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.network.PacketDistributor
import kotlin.math.floor
import kotlin.math.pow

/** One entity's state in one skill. */
class Skill(val skillBase: SkillBase, private val skillSet: SkillSet? = null) {
    var totalExperience: Double = 0.0
        set(value) {
            // Clamped to 0..EXPERIENCE[200], so negative gains stop at 0 and experience never
            // passes the start of level 200.
            field = value.coerceIn(0.0, EXPERIENCE[MAX_LEVEL])
        }

    var currentLevel: Int
        get() = getLevelForExperience(totalExperience)
        set(value) {
            totalExperience = getExperienceForLevel(value)
        }

    var boost: Int = 0

    var internalLevelBoost: Int = 0

    /**
     * Never below 0: a current level of 5 with a boost of -8 gives 0.
     */
    val effectiveLevel: Int get() = (currentLevel + boost + internalLevelBoost).coerceAtLeast(0)

    /** Progress from the current level to the next, 0 to 1. */
    val levelPercentage: Float
        get() {
            val level = currentLevel
            if (level >= MAX_LEVEL) return 1f
            val base = EXPERIENCE[level]
            // Halfway between EXPERIENCE[10] and EXPERIENCE[11] at level 10 gives 0.5.
            return ((totalExperience - base) / (EXPERIENCE[level + 1] - base)).toFloat()
        }

    fun boostLevel(amount: Int) {
        boost += amount
    }

    /** How far the effective level is above [level] on the way to the maximum, 0 to 1. */
    fun getEffectiveness(level: Int): Double {
        if (level >= MAX_LEVEL) return if (effectiveLevel >= MAX_LEVEL) 1.0 else 0.0
        // A requirement of 100 with an effective level of 150 gives (150 - 100) / (200 - 100) =
        // 0.5.
        return ((effectiveLevel - level).toDouble() / (MAX_LEVEL - level)).coerceIn(0.0, 1.0)
    }

    /** A skill action's cooldown. */
    fun getCooldown(base: Long): Long = (base * (1.0 - effectiveLevel / (2.0 * MAX_LEVEL))).toLong().coerceAtLeast(1L)

    /** Adds experience. */
    fun addXP(exp: Double, entity: LivingEntity, post: Boolean = true) {
        // The level is read before adding, so a level change is detected after the clamp has
        // applied.
        val previous = currentLevel
        totalExperience += exp
        if (entity.level.isClientSide) {
            if (post) skillSet?.lastExpMessage = SkillSet.ExpMessage(this, exp, entity.level.gameTime)
        } else {
            // The server sends the gain to the entity itself and to every client tracking it.
            RSMCPacketHandler.send(
                PacketDistributor.TRACKING_ENTITY_AND_SELF.with { entity },
                ExperienceMessage(entity.id, skillBase.name, exp, post)
            )
        }
        if (currentLevel != previous) {
            onLevelChange(previous, entity)
        }
    }

    /** Runs on each side when the level moved from [previous]. */
    fun onLevelChange(previous: Int, entity: LivingEntity) {
        if (skillBase == Skills.CONSTITUTION) {
            MaxHealthModifier.updateMaxHealth(entity)
        }
        // Unlock notices and milestones fire only for players, on the client, and only when the
        // level rises.
        if (entity is Player && entity.level.isClientSide && currentLevel > previous) {
            skillBase.skillGuide.getUnlocked(previous, currentLevel).mapNotNull { it.notification }
                .forEach { entity.sendMessage(it, Util.NIL_UUID) }
            SkillMilestones.triggerMilestones(entity, this)
        }
    }

    companion object {
        const val MAX_LEVEL = 200

        /** Experience at which each level starts. */
        private val EXPERIENCE = DoubleArray(MAX_LEVEL + 1).also {
            var points = 0.0
            for (level in 2..MAX_LEVEL) {
                // Level 2: floor(1 + 300·2^(1/7)) = floor(332.2) = 332, so EXPERIENCE[2] =
                // floor(332 / 4) = 83. Entries 0 and 1 stay 0.
                points += floor(level - 1 + 300.0 * 2.0.pow((level - 1) / 7.0))
                it[level] = floor(points / 4)
            }
        }

        fun getExperienceForLevel(level: Int): Double = EXPERIENCE[level.coerceIn(1, MAX_LEVEL)]

        fun getLevelForExperience(exp: Double): Int {
            var level = 1
            // Scans upward from 1: 83 experience gives level 2, 82 gives level 1, and anything at
            // or above EXPERIENCE[200] gives 200.
            while (level < MAX_LEVEL && EXPERIENCE[level + 1] <= exp) level++
            return level
        }
    }
}
