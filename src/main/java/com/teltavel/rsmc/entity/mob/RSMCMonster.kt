/*
 * Sets up the shared AI and base attributes for hostile mod mobs. Subclasses inherit
 * registerGoals, and their companions delegate createAttributes to this companion.
 */
package com.teltavel.rsmc.entity.mob

import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

/** A hostile mod mob that hunts players and fights through its variant's combat strategies. */
abstract class RSMCMonster(type: EntityType<out RSMCMonster>, world: Level) : Monster(type, world) {
    override fun registerGoals() {
        // Lower numbers win in the goal selector, so swimming comes first, and attacking beats
        // strolling and looking around.
        goalSelector.addGoal(1, RandomSwimmingGoal(this, 1.0, 10))
        goalSelector.addGoal(2, PriorityAttackGoal(this, 1.0, 16.0))
        goalSelector.addGoal(3, WaterAvoidingRandomStrollGoal(this, 1.0))
        goalSelector.addGoal(4, LookAtPlayerGoal(this, Player::class.java, 8.0f))
        goalSelector.addGoal(4, RandomLookAroundGoal(this))
        // Retaliation outranks hunting: a mob that is hit targets its attacker before the nearest
        // player.
        targetSelector.addGoal(1, HurtByTargetGoal(this))
        // true makes the goal require line of sight to the player.
        targetSelector.addGoal(2, NearestAttackableTargetGoal(this, Player::class.java, true))
    }

    companion object : AttributeCreator {
        /**
         * Starts from the vanilla mob defaults and adds or overrides these four values for every
         * subclass whose companion delegates here.
         */
        override fun createAttributes(): AttributeSupplier.Builder = Mob.createMobAttributes()
            .add(Attributes.ATTACK_DAMAGE, 2.0)
            .add(Attributes.MAX_HEALTH, 10.0)
            .add(Attributes.MOVEMENT_SPEED, 0.3)
            .add(Attributes.FOLLOW_RANGE, 24.0)
    }
}
