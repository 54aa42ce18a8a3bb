/*
 * Connects Forge's server-side damage, death and right-click events to the mod's combat events,
 * and hands each posted CombatEvent to the observers of the entity it is about. onHurt resolves a
 * living attacker's hit through AttackEvent.postEvents and uses its result as the damage. onDeath
 * posts the kill events, and onRightClick and useSpecialAttack pay for a switched-on special
 * through spend. specialsInUse is shared between nested onHurt calls, so hurts raised inside an
 * attack reuse its special instead of paying again.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.AttackInstanceProvider
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.event.combat.CombatEventDetails
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Joins the game's damage to the attack pipeline and gives combat events to the entity's observers (Forge bus). */
object CombatEventHandler {
    /** A hit by an entity is resolved by AttackEvent.postEvents, which gives the damage dealt. */
    @SubscribeEvent
    fun onHurt(event: LivingHurtEvent) {
        // Only the server side resolves attacks; client calls leave the damage as it is.
        if (event.entity.level.isClientSide) return
        val target = event.entity
        val source = event.source
        // Damage without a living source entity keeps the game's amount.
        val attacker = source.entity as? LivingEntity ?: return
        // Damage dealt by a status effect (prayers such as Deflect and Wrath) is not an attack.
        if (source.f_19326_ == "status_effect") return
        // A direct entity that carries an attack instance decides the type and stats; otherwise a
        // fresh AttackInstance is built from the attacker.
        val instance = (source.directEntity as? AttackInstanceProvider)?.attackInstance ?: AttackInstance(attacker)
        // A nested hurt, raised while this attacker's attack is still being resolved, finds the
        // outer call's special here and reuses it without paying again.
        val ongoing = specialsInUse[attacker]
        val special = ongoing ?: useSpecialAttack(attacker)
        val details = CombatEventDetails(attacker, target, instance.type, special, source)
        // Only the outermost call registers the special, and only when one was paid for.
        if (special != null && ongoing == null) specialsInUse[attacker] = special
        try {
            // The pipeline's result replaces the damage the game would deal.
            event.amount = AttackEvent.postEvents(details, instance.stats, event.amount).toFloat()
        } finally {
            // The finally block clears the entry even when postEvents throws. Only the call that
            // added the entry removes it, so nested calls do not end the outer attack's special
            // early.
            if (ongoing == null) specialsInUse.remove(attacker)
        }
    }

    /** A special stays in use for the hits its own attack causes (such as an extra hit). */
    private val specialsInUse = java.util.IdentityHashMap<LivingEntity, SpecialAttack>()

    /**
     * Posts kill events for a death caused by a living entity, on the server side only.
     */
    @SubscribeEvent
    fun onDeath(event: LivingDeathEvent) {
        val target = event.entity
        if (target.level.isClientSide) return
        val killer = event.source.entity as? LivingEntity ?: return
        // The type comes from the direct entity's attack instance when it has one, otherwise from
        // the killer's own AttackInstance.
        val type = (event.source.directEntity as? AttackInstanceProvider)?.attackInstance?.type
            ?: AttackInstance(killer).type
        // Kill events carry no special.
        val details = CombatEventDetails(killer, target, type, null, event.source)
        // The event built from details.forOther() is posted before the killer's OnKill.
        KillEvent.OnKilled(details.forOther()).post()
        KillEvent.OnKill(details).post()
    }

    /** A special with right-click effects acts when its wielder uses the weapon with it switched on. */
    @SubscribeEvent
    fun onRightClick(event: PlayerInteractEvent.RightClickItem) {
        // Lets a switched-on special act when the held item is right-clicked, checked on the
        // server side against its cost.
        val player = event.player
        if (player.level.isClientSide) return
        val rsmc = player.getRsmc()
        if (!rsmc.isSpecialActive) return
        val special = getSpecialAttack(event.itemStack) ?: return
        if (rsmc.specialEnergy < special.cost) return
        // Energy is spent and the special switched off only when a script reports that it acted.
        // Otherwise the special stays on for a later hit or click.
        if (special.onRightClick(player)) spend(player, special)
    }

    /**
     * Events of other CombatEvent subclasses reach no observer.
     */
    @SubscribeEvent
    fun onCombatEvent(event: CombatEvent) {
        val observers = getObservers(event)
        when (event) {
            is AttackEvent.OnAttack -> observers.forEach { it.onAttack(event) }
            is AttackEvent.OnAttacked -> observers.forEach { it.onAttacked(event) }
            is KillEvent.OnKill -> observers.forEach { it.onKill(event) }
            is KillEvent.OnKilled -> observers.forEach { it.onKilled(event) }
        }
    }

    /**
     * The list order is the order in which observers hear the event: variant, prayer scripts,
     * equipment passives, then the special last.
     */
    private fun getObservers(event: CombatEvent): List<CombatObserver> {
        val entity = event.entity
        val rsmc = entity.getRsmc()
        val observers = mutableListOf<CombatObserver>()
        rsmc.variant?.let { observers += it }
        rsmc.prayer.activePrayers.forEach { observers += it.scripts }
        // Ammo counts only for ranged events, so an ammo passive does not fire on melee or magic.
        CombatCalculator.getEquipment(entity, event.type == com.teltavel.rsmc.skill.combat.combattype.CombatTypes.ranged).forEach { stack ->
            stack.getEquipmentDetails()?.passives?.let { observers += it }
        }
        event.specialAttack?.let { observers += it }
        return observers
    }

    /** The attacker's switched-on special, paid for. */
    private fun useSpecialAttack(attacker: LivingEntity): SpecialAttack? {
        // Returns null and pays nothing when the special is off, the main-hand stack has no
        // special, or energy is short. Otherwise it pays before the attack is resolved.
        val rsmc = attacker.getRsmc()
        if (!rsmc.isSpecialActive) return null
        val special = getSpecialAttack(attacker.m_6844_(EquipmentSlot.MAINHAND)) ?: return null
        if (rsmc.specialEnergy < special.cost) return null
        spend(attacker, special)
        return special
    }

    /**
     * Deducts the cost, switches the special off so that each activation covers one use, and syncs
     * the entity's rsmc data.
     */
    private fun spend(entity: LivingEntity, special: SpecialAttack) {
        val rsmc = entity.getRsmc()
        rsmc.specialEnergy -= special.cost
        rsmc.isSpecialActive = false
        rsmc.sync(entity)
    }
}
