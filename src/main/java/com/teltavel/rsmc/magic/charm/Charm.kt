/*
 * A charm holds its name, display name, default charges and scripts. While the charm is
 * constructed, each script registers its handlers through set, keyed by event class. handle runs
 * every handler whose class the event is an instance of, passing a context that carries the
 * stack's power. Charges live in the stack's tag under "charges", falling back to the charm's
 * default, and useCharges takes the charm off the stack when they run out. Def builds charms from
 * plugin data, taking each missing field from the parent charm.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import kotlin.reflect.KClass

/** A charm put on jewelry. */
class Charm(
    val name: String,
    val displayName: Component = TranslatableComponent("charm.rsmc.$name"),
    val charges: Int = 0,
    val scripts: List<CharmScript> = emptyList(),
) : PluginObject {
    /**
     * Several handlers can share one class; within a list they run in the order they were added.
     */
    private val handlers = HashMap<KClass<*>, MutableList<(CharmEventContext, Any) -> Unit>>()

    init {
        // handlers is declared above this block, so it already exists when scripts call set.
        scripts.forEach { it.registerEvents(this) }
    }

    /** Adds a handler for events of [type] (and its subclasses). */
    @Suppress("UNCHECKED_CAST")
    operator fun <E : Any> set(type: KClass<E>, handler: (CharmEventContext, E) -> Unit) {
        // The cast erases E. handle calls a handler only when the event is an instance of its key.
        handlers.getOrPut(type, ::mutableListOf).add(handler as (CharmEventContext, Any) -> Unit)
    }

    fun handle(entity: LivingEntity, stack: ItemStack, event: Any) {
        // Because matching uses isInstance, a handler keyed by a supertype also fires; one keyed
        // by Any runs for every event.
        val matching = handlers.filterKeys { it.isInstance(event) }.values.flatten()
        // Returning here skips building the context, and with it reading the gem, when no handler
        // matches.
        if (matching.isEmpty()) return
        val context = CharmEventContext(this, getPower(stack), entity, stack)
        matching.forEach { it(context, event) }
    }

    /** The jewelry's gem tier, or 1. */
    fun getPower(stack: ItemStack): Double = ItemJewelry.getGem(stack)?.tierValue ?: 1.0

    /**
     * A tag without the key gives the default charges, while a stored 0 is returned as 0.
     */
    fun getCharges(stack: ItemStack): Int = stack.tag?.takeIf { it.contains(CHARGES) }?.getInt(CHARGES) ?: charges

    fun useCharges(stack: ItemStack, amount: Int) {
        val left = getCharges(stack) - amount
        // Example: with 3 charges, spending 5 leaves -2, so the charm is removed and the key is
        // cleared; spending 2 stores 1.
        if (left <= 0) {
            stack.setCharm(null)
            stack.tag?.remove(CHARGES)
        } else {
            stack.orCreateTag.putInt(CHARGES, left)
        }
    }

    /**
     * Each field takes its own value first, then the parent's, then the default.
     */
    class Def(val displayName: String?, val charges: Int?, val scripts: List<ScriptDef>?) : PluginDef<Charm> {
        override fun process(name: String, parent: Charm?, manager: PluginManager) {
            Charms[name] = Charm(
                name,
                displayName?.let { TranslatableComponent(it) } ?: parent?.displayName ?: TranslatableComponent("charm.rsmc.$name"),
                charges ?: parent?.charges ?: 0,
                scripts?.let { manager.resolve<CharmScript>(it) } ?: parent?.scripts ?: emptyList(),
            )
        }
    }

    companion object {
        const val CHARGES = "charges"
    }
}
