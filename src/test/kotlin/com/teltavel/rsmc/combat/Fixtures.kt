package com.teltavel.rsmc.combat

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/** A fresh [type] added to the player's level [dx] blocks east of it. */
internal fun <T : Entity> EntityType<T>.near(player: Player, dx: Double = 2.0): T =
    m_20615_(player.level)!!.also { it.m_6034_(player.x + dx, player.y, player.z); player.level.m_7967_(it) }

/** A new player with [level] in a combat skill and its random seeded, so its rolls repeat. */
internal fun fighter(skill: com.teltavel.rsmc.skill.SkillBase = Skills.ATTACK, level: Int = 99) = Game.player().also {
    it.rsmc.skills[skill].currentLevel = level
    it.random.setSeed(0)
}

/**
 * The name is added to the entity's prayers before prayer is switched on.
 */
internal fun LivingEntity.pray(name: String) {
    rsmc.prayer.prayers += name
    rsmc.prayer.setActive(this, true)
}

/** The health [target] loses to [block]. */
internal fun lost(target: LivingEntity, block: () -> Unit): Float {
    val before = target.health
    block()
    // The hurt cooldown is cleared, so a following hit in the same tick is not ignored.
    target.invulnerableTime = 0
    return before - target.health
}
