package com.teltavel.rsmc.skill

import net.minecraft.world.entity.LivingEntity
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.canAccess as canAccessAll
import com.teltavel.rsmc.skill.checkAndNotify as checkAndNotifyAll

/** Requirements to do something, and the experience doing it gives. */
class SkillRequirements(requirements: List<SkillData> = emptyList()) : Iterable<SkillData> {
    /**
     * Copied, so later require calls leave the passed list unchanged.
     */
    private val requirements = requirements.toMutableList()

    override fun iterator(): Iterator<SkillData> = requirements.iterator()

    /** Adds a requirement of [level] in [skill] that gives [exp] when applied. */
    fun require(skill: SkillBase, level: Int, exp: Double = 0.0): SkillRequirements {
        requirements.add(SkillData(skill, level, exp))
        // Returns this so calls can be chained.
        return this
    }

    /** Experience in [skill] with no level needed. */
    fun reward(skill: SkillBase, exp: Double) = require(skill, 0, exp)

    /**
     * Only the first entry for a skill.
     */
    fun getRequirement(skill: SkillBase): SkillData? = requirements.firstOrNull { it.skillBase == skill }

    fun canAccess(entity: LivingEntity) = canAccessAll(entity)

    fun checkAndNotify(entity: LivingEntity) = checkAndNotifyAll(entity)

    /** Gives each requirement's experience [times] over (server side). */
    fun applyAll(entity: LivingEntity, times: Int = 1) {
        // The client side gives nothing; entries with zero experience are skipped.
        if (entity.level.isClientSide) return
        val skills = entity.getRsmc().skills
        requirements.filter { it.experience != 0.0 }.forEach {
            skills[it.skillBase].addXP(it.experience * times, entity)
        }
    }

    companion object {
        /**
         * A new instance on each read, so adding to one never affects another.
         */
        val empty get() = SkillRequirements()
    }
}
