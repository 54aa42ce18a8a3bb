/*
 * Defines a curse prayer that, when its holder is killed, deals damage scaled by the holder's
 * current Prayer level to every non-player living entity within a radius, split by each one's
 * remaining health.
 */
package com.teltavel.rsmc.skill.prayer.curses.scripts

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.PrayerScript
import net.minecraft.world.damagesource.IndirectEntityDamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

class Wrath(private val multiplier: Double, private val radius: Double) : PrayerScript {

    override fun onKilled(event: KillEvent.OnKilled) {
        val entity = event.entity
        val prayerLevel = entity.getRsmc().skills[Skills.PRAYER].currentLevel
        // E.g. a current Prayer level of 90 with a multiplier of 0.25 gives 22.5 total damage to
        // share.
        val damage = prayerLevel * multiplier

        // The search box is the holder's bounding box grown by radius on every side, and the
        // filter drops players.
        val entities = entity.level.getEntitiesOfClass(LivingEntity::class.java, entity.boundingBox.inflate(radius)) {
            it !is Player
        }

        // Damage is split between nearby entities in proportion to their remaining health fraction
        val weights = entities.associateWith {
            it.health / it.maxHealth
        }
        val weightSum = weights.values.sum()

        weights.forEach { (target, weight) ->
            val dmg = weight * damage / weightSum
            target.hurt(IndirectEntityDamageSource("status_effect", entity, entity), dmg.toFloat())
        }
    }
}
