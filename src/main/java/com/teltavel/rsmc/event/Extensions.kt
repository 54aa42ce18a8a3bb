/*
 * Posts any Forge event on the main bus and returns true when it was cancelled.
 */
package com.teltavel.rsmc.event

import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event

fun Event.post() = MinecraftForge.EVENT_BUS.post(this)
