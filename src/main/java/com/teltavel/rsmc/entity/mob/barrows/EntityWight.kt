/*
 * Shared base for the barrows wight monsters, each built with its own BarrowsItemKit. It fixes the
 * goal list and leaves priority 2 for the attack goal each subclass registers, equips the kit on
 * spawn, and gives fixed hurt and death sounds. The companion supplies the attribute set that all
 * wights share.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import net.minecraft.nbt.CompoundTag
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundEvents
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.SpawnGroupData
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor

abstract class EntityWight(type: EntityType<out EntityWight>, world: Level, private val kit: BarrowsItemKit) : Monster(type, world) {
    /**
     * Final, so subclasses can change only the attack goal, not the order around it. Lower numbers
     * win, so swimming outranks attacking and attacking outranks strolling and looking.
     */
    final override fun registerGoals() {
        goalSelector.addGoal(1, RandomSwimmingGoal(this, 1.0, 10))

        // Subclasses add their attack goal at priority 2
        registerAttackGoal()

        goalSelector.addGoal(3, WaterAvoidingRandomStrollGoal(this, 1.0))
        goalSelector.addGoal(4, LookAtPlayerGoal(this, Player::class.java, 8.0f))
        goalSelector.addGoal(4, RandomLookAroundGoal(this))
        // The only target goal, so wights pick a target only after something hurts them.
        targetSelector.addGoal(1, HurtByTargetGoal(this))
    }

    abstract fun registerAttackGoal()

    /**
     * Equips the kit and passes spawnData back as received. EntityKaril relies on this running
     * before it fills the ammo slot.
     */
    override fun finalizeSpawn(world: ServerLevelAccessor, difficulty: DifficultyInstance, reason: MobSpawnType, spawnData: SpawnGroupData?, nbt: CompoundTag?): SpawnGroupData? {
        kit.equipToEntity(this)
        return spawnData
    }

    override fun getHurtSound(damageSourceIn: DamageSource): SoundEvent? {
        return SoundEvents.f_11836_
    }

    override fun getDeathSound(): SoundEvent? {
        return SoundEvents.f_11835_
    }

    /**
     * Base mob attributes plus 1.0 attack damage, 10.0 max health, 0.4 movement speed and a follow
     * range of 16.0.
     */
    companion object : AttributeCreator {
        override fun createAttributes(): AttributeSupplier.Builder {
            return Mob.createMobAttributes()
                    .add(Attributes.ATTACK_DAMAGE, 1.0)
                    .add(Attributes.MAX_HEALTH, 10.0)
                    .add(Attributes.MOVEMENT_SPEED, 0.4)
                    .add(Attributes.FOLLOW_RANGE, 16.0)
        }
    }
}
