/*
 * On the server it moves itself each tick, hurts the nearest living entity in its path, and
 * otherwise discards itself in a non-air block or once MAX_AGE is passed. shoot sets the starting
 * motion from an AimingStrategy. Only color is saved to and read from the tag.
 */
package com.teltavel.rsmc.entity.projectile

import com.teltavel.rsmc.entity.AttackInstanceProvider
import com.teltavel.rsmc.entity.aiming.AimingStrategy
import com.teltavel.rsmc.skill.combat.AttackInstance
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.damagesource.IndirectEntityDamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.projectile.Projectile
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

/** An arrow, bolt or thrown weapon. */
open class EntityProjectile(type: EntityType<out EntityProjectile>, level: Level) : Projectile(type, level), AttackInstanceProvider {
    var color: Int = 0xFFFFFF
        private set

    private var instance: AttackInstance? = null

    private var age = 0

    /**
     * Throws if no instance was set and m_37282_ is not a LivingEntity.
     */
    override val attackInstance: AttackInstance
        get() = instance ?: AttackInstance(m_37282_() as? LivingEntity ?: throw IllegalStateException("projectile without a shooter"))

    fun setColor(color: Int) {
        this.color = color
    }

    fun setAttackInstance(instance: AttackInstance) {
        this.instance = instance
    }

    /** Sets off from the shooter in [heading]'s direction at [velocity], spread by [inaccuracy]. */
    fun shoot(shooter: LivingEntity, heading: AimingStrategy, velocity: Float, inaccuracy: Float) {
        // Normalized first, so velocity alone sets the speed; velocity 3 gives a speed of about 3
        // after spread.
        val direction = heading.getHeading(this).normalize()
        // The spread has a standard deviation of 0.0075 per unit of inaccuracy on each axis and is
        // scaled by velocity along with the direction.
        val spread = Vec3(random.nextGaussian(), random.nextGaussian(), random.nextGaussian()).scale(0.0075 * inaccuracy)
        m_20256_(direction.add(spread).scale(velocity.toDouble()))
        if (m_37282_() == null) m_5602_(shooter)
    }

    override fun tick() {
        super.tick()
        // Hits and movement run only on the server; the client runs super.tick and nothing more.
        if (level.isClientSide) return
        val motion = m_20184_()
        // Searches along this tick's motion plus half a block, which catches entities it would
        // pass during the move; the owner and dead entities are skipped.
        val target = level.getEntities(this, m_142469_().expandTowards(motion).inflate(0.5)) {
            it is LivingEntity && it != m_37282_() && it.isAlive
        }.minByOrNull { it.distanceToSqr(this) } as LivingEntity?
        if (target != null) {
            onHitLiving(target)
            return
        }
        // Moves by the old motion, then slows it by 1% and adds gravity for the next tick.
        m_146884_(position().add(motion))
        m_20256_(motion.scale(0.99).add(0.0, -GRAVITY, 0.0))
        // Any non-air block ends it, water included, as does passing 1200 ticks.
        if (!level.getBlockState(blockPosition()).isAir || ++age > MAX_AGE) discard()
    }

    /** Deals damage by its speed, as an arrow does. */
    protected open fun onHitLiving(target: LivingEntity) {
        val shooter = m_37282_()
        // A speed of 1.5 blocks per tick deals 3 damage.
        target.hurt(IndirectEntityDamageSource("arrow", this, shooter), (m_20184_().length() * 2.0).toFloat())
        discard()
    }

    override fun defineSynchedData() {}

    override fun readAdditionalSaveData(tag: CompoundTag) {
        super.readAdditionalSaveData(tag)
        color = tag.getInt("color")
    }

    override fun addAdditionalSaveData(tag: CompoundTag) {
        super.addAdditionalSaveData(tag)
        tag.putInt("color", color)
    }

    companion object {
        private const val GRAVITY = 0.05
        private const val MAX_AGE = 1200
    }
}
