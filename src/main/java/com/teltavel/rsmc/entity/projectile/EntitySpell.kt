/*
 * Carries a spell until it hits an entity or a block or runs out of time, with the spell's hooks
 * deciding each outcome. The client only shows particles and counts age. The server homes toward
 * target, checks hits, moves, tests the block it lands in and ages the spell out. Without a spell
 * or a caster it is discarded.
 */
package com.teltavel.rsmc.entity.projectile

import com.teltavel.rsmc.entity.AttackInstanceProvider
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.skill.combat.AttackInstance
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import net.minecraft.world.damagesource.IndirectEntityDamageSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.projectile.Projectile
import net.minecraft.world.level.Level

/** A cast spell on its way. */
class EntitySpell(type: EntityType<out EntitySpell>, level: Level) : Projectile(type, level), AttackInstanceProvider {
    var magicSpell: MagicSpell? = null
    var caster: LivingEntity? = null
    var target: Entity? = null

    private var instance: AttackInstance? = null

    /** The caster's attack, made as a magic attack. */
    override var attackInstance: AttackInstance
        get() = instance ?: AttackInstance(caster ?: throw IllegalStateException("spell without a caster"), false, CombatTypes.magic)
        set(value) {
            // The stored instance is always magic, whatever combat type the given one had.
            instance = value.ofType(CombatTypes.magic)
        }

    private var age = 0

    override fun tick() {
        super.tick()
        val spell = magicSpell
        val caster = caster
        if (spell == null || caster == null) {
            // Only the server discards the spell; the client just skips the rest of the tick.
            if (!level.isClientSide) discard()
            return
        }
        val data = spell.projectileData
        val context = SpellContext(caster, level)
        if (level.isClientSide) {
            // Spacing 3 shows particles at ages 0, 3, 6 and so on; without projectile data they
            // show every tick, and spacing is at least 1.
            if (data == null || age % data.projectileSpacing.coerceAtLeast(1) == 0) spell.doParticleEffect(level, getX(), getY(), getZ())
            age++
            return
        }
        spell.onProjectileUpdate(context)
        target?.takeIf { it.isAlive }?.let { homing ->
            val speed = m_20184_().length().takeIf { it > 0 } ?: data?.velocity ?: 0.5
            // Aims each tick at the target's mid-height, so the spell follows a moving target.
            m_20256_(homing.position().add(0.0, homing.m_20206_() / 2.0, 0.0).subtract(position()).normalize().scale(speed))
        }
        val motion = m_20184_()
        val hit = level.getEntities(this, m_142469_().expandTowards(motion).inflate(0.5)) {
            // A friendly spell skips the caster's living allies unless one is the set target;
            // entities that are not living can always be hit.
            it != caster && it.isAlive && (data?.isFriendly != true || it !is LivingEntity || it == target || caster.isAlliedTo(it).not())
        }.minByOrNull { it.distanceToSqr(this) }
        // If onImpactEntity returns false, the spell flies on as if nothing was hit.
        if (hit != null && spell.onImpactEntity(context, hit)) {
            if (hit is LivingEntity) {
                val amount = spell.onCombatEntity(context, hit)
                // A negative amount means no damage and no post hook, but the spell is still
                // discarded.
                if (amount >= 0f) {
                    hit.hurt(IndirectEntityDamageSource("spell", this, caster), amount)
                    spell.onCombatEntityPost(context, hit, amount)
                }
            }
            discard()
            return
        }
        m_146884_(position().add(motion))
        val pos = blockPosition()
        // Checked after moving, at the new block; if onImpactBlock returns false, the spell passes
        // through.
        if (!level.getBlockState(pos).isAir && spell.onImpactBlock(context, pos)) {
            discard()
            return
        }
        // Defaults to 200 ticks without projectile data; the server counts age separately from the
        // client.
        if (++age >= (data?.maxAge ?: 200)) {
            spell.onSpellExpired(context)
            discard()
        }
    }

    override fun defineSynchedData() {}
}
