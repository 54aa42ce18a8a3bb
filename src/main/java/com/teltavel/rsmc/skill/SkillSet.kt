/*
 * Holds an entity's full set of skills, built once from Skills so that every SkillBase has exactly
 * one Skill pointing back here for HUD messages. It derives the combat level from those skills and
 * decays temporary boosts through an event that can skip each step. It also saves and loads
 * experience and both boosts under each skill's name in NBT.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.util.Memo
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.LivingEntity
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.sign

/** An entity's skills, one [Skill] per [SkillBase]. */
class SkillSet {
    private val skills = Skills.associateWith { Skill(it, this) }

    /** The latest experience gain, shown by the HUD for a while. */
    var lastExpMessage: ExpMessage? = null

    /** Skills the player pinned to the HUD. */
    val trackedSkills = mutableListOf<TrackedSkillOverlay>()

    /**
     * getValue throws for any SkillBase that was not in Skills when this set was built.
     */
    operator fun get(skill: SkillBase): Skill = skills.getValue(skill)

    fun getSkill(skill: SkillBase) = get(skill)

    val combatLevel: Int
        get() {
            fun level(skill: SkillBase) = get(skill).currentLevel
            // Prayer is halved with integer division: 0.25 × (70 + 70 + 43/2) = 0.25 × 161 =
            // 40.25.
            val base = 0.25 * (level(Skills.DEFENCE) + level(Skills.CONSTITUTION) + level(Skills.PRAYER) / 2)
            val melee = 0.325 * (level(Skills.ATTACK) + level(Skills.STRENGTH))
            val ranged = 0.325 * floor(level(Skills.RANGED) * 1.5)
            val magic = 0.325 * floor(level(Skills.MAGIC) * 1.5)
            // Only the best style counts. Attack 60 and strength 60 give 39, and ranged 80 gives
            // 0.325 × 120 = 39; with the base above, floor(79.25) = 79.
            return floor(base + max(melee, max(ranged, magic))).toInt()
        }

    /** Moves each temporary boost one level towards zero, as the NormalizeSkillEvent handlers allow. */
    fun normalize(entity: LivingEntity): Boolean {
        val boosted = skills.values.filter { it.boost != 0 }
        boosted.forEach { skill ->
            val amount = Memo(-skill.boost.sign)
            // A skill is skipped when posting returns true.
            if (NormalizeSkillEvent(entity, skill.skillBase, amount).post()) return@forEach
            val boost = skill.boost
            // The step never carries a boost past zero: a boost of 1 with a step of -3 becomes 0,
            // not -2.
            skill.boost = (boost + amount.value).let { if (boost > 0) it.coerceAtLeast(0) else it.coerceAtMost(0) }
        }
        // Returns true whenever any skill was boosted, whether or not a boost changed.
        return boosted.isNotEmpty()
    }

    fun writeToNBT(tag: CompoundTag) {
        skills.values.forEach {
            tag.put(it.skillBase.name, CompoundTag().apply {
                putDouble("exp", it.totalExperience)
                putInt("boost", it.boost)
                putInt("internalBoost", it.internalLevelBoost)
            })
        }
    }

    fun readFromNBT(tag: CompoundTag) {
        skills.values.forEach {
            // A missing compound reads as empty, so that skill's values load as 0.
            val skillTag = tag.getCompound(it.skillBase.name)
            // Goes through the setter, so saved experience is clamped on load.
            it.totalExperience = skillTag.getDouble("exp")
            it.boost = skillTag.getInt("boost")
            it.internalLevelBoost = skillTag.getInt("internalBoost")
        }
    }

    class ExpMessage(val skill: Skill, val exp: Double, val startTime: Long)
}
