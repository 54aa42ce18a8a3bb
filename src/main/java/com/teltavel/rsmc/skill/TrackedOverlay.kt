package com.teltavel.rsmc.skill

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Font
import net.minecraft.world.entity.player.Player
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

/** A panel on the HUD's left, stacked 24 pixels per panel from [yOffset]. */
interface TrackedOverlay {
    /**
     * Client-only: the method is stripped from the server side, so call it only on the client.
     */
    @OnlyIn(Dist.CLIENT)
    fun render(player: Player, poses: PoseStack, font: Font, yOffset: Int)
}
