/*
 * Gets the three capability types through Forge tokens and registers their classes. The attach
 * handlers give each new living entity fresh providers for all three and give each level a script
 * data provider. Code reads the attached data through a Holder's getFor.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.capability.script.ScriptData
import com.teltavel.rsmc.capability.script.ScriptDataProvider
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.statuseffects.StatusEffectManager
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.CapabilityManager
import net.minecraftforge.common.capabilities.CapabilityToken
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * The mod's capabilities: every living entity gets its data, status effects and script data, and
 * every level its script data. register goes on the mod bus, the attach handlers on the Forge bus.
 */
object Capabilities {
    class Holder<T : Any>(val capability: Capability<T>) {
        /**
         * Returns null when the provider does not have the capability, such as an entity that is
         * not living, so callers must check for null.
         */
        fun getFor(provider: ICapabilityProvider): T? = provider.getCapability(capability).resolve().orElse(null)
    }

    /**
     * The anonymous CapabilityToken subclass keeps the generic type that CapabilityManager.get
     * needs to find the capability.
     */
    val rsmc = Holder(CapabilityManager.get(object : CapabilityToken<RSMCData>() {}))
    val statusEffects = Holder(CapabilityManager.get(object : CapabilityToken<StatusEffectManager>() {}))
    val scriptData = Holder(CapabilityManager.get(object : CapabilityToken<ScriptData>() {}))

    @SubscribeEvent
    fun register(event: RegisterCapabilitiesEvent) {
        event.register(RSMCData::class.java)
        event.register(StatusEffectManager::class.java)
        event.register(ScriptData::class.java)
    }

    @SubscribeEvent
    fun attachEntity(event: AttachCapabilitiesEvent<Entity>) {
        // Entities that are not living get none of the three capabilities.
        if (event.getObject() !is LivingEntity) return
        // Each entity gets its own new RSMCData, so no data is shared between entities.
        event.addCapability(ResourceLocation("rsmc", "rsmc"), MobRSMCProvider(RSMCData()))
        event.addCapability(ResourceLocation("rsmc", "status_effects"), StatusEffectsProvider())
        event.addCapability(ResourceLocation("rsmc", "script_data"), ScriptDataProvider())
    }

    @SubscribeEvent
    fun attachLevel(event: AttachCapabilitiesEvent<Level>) {
        // Uses the same id as on entities, but this goes to a separate attach event for levels.
        event.addCapability(ResourceLocation("rsmc", "script_data"), ScriptDataProvider())
    }
}
