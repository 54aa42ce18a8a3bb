/*
 * A stateless cloud handler that RunecraftingDimensionEffects returns from getCloudRenderHandler.
 * Because it holds no state, this one object serves the effects of every rune dimension.
 */
package com.teltavel.rsmc.world.runecrafting

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraftforge.client.ICloudRenderHandler

object RunecraftingCloudRenderer : ICloudRenderHandler {
    // Renders nothing, so rune dimensions have no clouds
    override fun render(
        ticks: Int,
        partialTick: Float,
        poseStack: PoseStack,
        level: ClientLevel,
        minecraft: Minecraft,
        camX: Double,
        camY: Double,
        camZ: Double
    ) {

    }
}
