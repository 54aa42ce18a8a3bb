package com.teltavel.rsmc.spawner

import net.minecraftforge.event.TickEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Runs the spawners of each server level once per level tick (Forge bus). */
object SpawnerEventHandler {
    @SubscribeEvent
    fun onWorldTick(event: TickEvent.WorldTickEvent) {
        // The event fires in both phases. Only END runs, so spawners run once per level tick.
        if (event.phase != TickEvent.Phase.END || event.world.f_46443_) return
        EntitySpawners.getSpawners(event.world.m_46472_().m_135782_()).forEach { it.spawn(event.world) }
    }
}
