/*
 * Holds one entity's status effect instances by id. Their scripts from StatusEffects run on apply,
 * on each tick and on expiry. The instances are saved to and loaded from NBT, with each instance's
 * data stored as JSON.
 */
package com.teltavel.rsmc.statuseffects

import com.google.gson.Gson
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.Tag
import net.minecraft.world.entity.LivingEntity

/** An entity's applied status effects by id. */
class StatusEffectManager {
    /**
     * Insertion order decides the order in which effects tick and are saved.
     */
    private val effects = LinkedHashMap<String, StatusEffectInstance>()

    operator fun get(id: String): StatusEffectInstance? = effects[id]

    /** Replaces an instance of the same id. */
    fun apply(entity: LivingEntity, instance: StatusEffectInstance) {
        effects[instance.id] = instance
        // A replaced instance gets no onEffectExpired call.
        StatusEffects[instance.id]?.onEffectApplied(StatusEffectContext(entity, entity.level, instance))
    }

    fun remove(entity: LivingEntity, id: String) {
        val instance = effects[id] ?: return
        // Expiry runs while the entry is still stored, so the script can still read it.
        StatusEffects[id]?.onEffectExpired(StatusEffectContext(entity, entity.level, instance))
        effects.remove(id)
    }

    fun tick(entity: LivingEntity) {
        // Iterates over a copy, because remove changes the map during the loop.
        for (instance in effects.values.toList()) {
            val effect = StatusEffects[instance.id]
            val context = StatusEffectContext(entity, entity.level, instance)
            effect?.tick(context)
            effect?.doParticleEffect(entity.level, entity.position(), entity.bbWidth.toDouble())
            // The countdown follows the tick, e.g. duration 3 ticks three times and is removed on
            // the third. Ids without a script still count down and expire.
            if (--instance.duration <= 0) remove(entity, instance.id)
        }
    }

    fun serializeNBT(): Tag = CompoundTag().also { tag ->
        effects.values.forEach {
            tag.put(it.id, CompoundTag().apply {
                putInt("duration", it.duration)
                putUUID("source", it.source)
                putString("data", GSON.toJson(it.data))
            })
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun readFromNBT(tag: CompoundTag) {
        effects.clear()
        tag.allKeys.forEach { id ->
            val effect = tag.getCompound(id)
            // Gson reads untyped JSON numbers back as Double, e.g. a saved 5 becomes 5.0. An empty
            // data string gives an empty map.
            val data = GSON.fromJson(effect.getString("data"), Map::class.java) as? Map<String, Any?> ?: emptyMap()
            // Loaded instances do not trigger onEffectApplied.
            effects[id] = StatusEffectInstance(id, effect.getInt("duration"), effect.getUUID("source"), data)
        }
    }

    companion object {
        private val GSON = Gson()
    }
}
