package com.teltavel.rsmc.client

import com.mojang.blaze3d.platform.InputConstants
import com.teltavel.rsmc.Game
import net.minecraft.client.Minecraft
import net.minecraft.client.player.LocalPlayer
import net.minecraft.server.level.ServerPlayer

val mc: Minecraft get() = Minecraft.getInstance()

/** A new player whose client copy is the local player, with no screen open. */
fun joined(): Pair<ServerPlayer, LocalPlayer> = Game.player(client = true).let { mc.m_91152_(null); it to mc.player!! }

/** One frame; the text it drew. */
fun frame(): List<String> {
    // Cleared first, so only this frame's text is returned.
    mc.f_91062_.drawn.clear()
    mc.f_91063_.m_109093_(0f, 0L, true)
    return mc.f_91062_.drawn.map { it.key }
}

/** Presses and releases [key], with [held] (e.g. Shift 340) down meanwhile. */
fun press(key: Int, held: Int? = null) {
    held?.let { InputConstants.setDown(it, true) }
    // Action 1 then 0 are GLFW's press and release.
    mc.f_91068_.m_90893_(0, key, 0, 1, 0)
    mc.f_91068_.m_90893_(0, key, 0, 0, 0)
    held?.let { InputConstants.setDown(it, false) }
}

/** Moves the mouse to ([x], [y]), draws a frame there and clicks [button] (left by default). */
fun click(x: Number, y: Number, button: Int = 0) {
    mc.f_91067_.f_91507_ = x.toDouble()
    mc.f_91067_.f_91508_ = y.toDouble()
    // A frame at the new position comes first, so the click lands on what that frame drew.
    frame()
    // This sends only GLFW's press action, with no release.
    mc.f_91067_.m_91530_(0, button, 1, 0)
}

/** Types [text] into the open screen. */
fun type(text: String) = text.forEach { mc.f_91068_.m_90889_(0, it.code, 0) }
