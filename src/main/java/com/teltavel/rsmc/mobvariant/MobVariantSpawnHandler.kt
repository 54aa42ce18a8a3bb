package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.MaxHealthModifier
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** A mob joining a server level gets a variant of its type once, with its skill levels, then joins through it (Forge bus). */
object MobVariantSpawnHandler {
    @SubscribeEvent
    fun onJoin(event: EntityJoinWorldEvent) {
        // Only living non-player entities on the server get variants. Clients receive the data
        // through sync.
        val entity = event.entity as? LivingEntity ?: return
        if (entity is Player || event.world.isClientSide) return
        val rsmc = entity.getRsmc()
        // A stored variant is reused, so a reloaded mob keeps it and only a new mob rolls one. A
        // type with no variants leaves the mob untouched.
        val variant = rsmc.variant ?: MobVariants.getVariant(entity.type, entity.m_21187_())?.also { variant ->
            rsmc.variant = variant
            variant.skills.forEach { (skill, level) -> rsmc.skills[skill].currentLevel = level }
            // Max health is recomputed after the skill levels are set, then the mob is healed to
            // the new maximum.
            MaxHealthModifier.updateMaxHealth(entity)
            entity.health = entity.maxHealth
        } ?: return
        // Runs on every join, including when an already varied mob is loaded again.
        variant.joinLevel(entity)
        rsmc.sync(entity)
    }
}
