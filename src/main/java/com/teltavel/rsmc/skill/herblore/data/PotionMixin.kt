package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.skill.SkillRequirements

/** What a herb or liquid brings to a potion. */
class PotionMixin(
    val requirements: SkillRequirements,
    val staticPotency: Int,
    val dynamicPotency: Double,
    val color: Int,
)
