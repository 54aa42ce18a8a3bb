/*
 * Draws overlays above living entities once the world has rendered its particles: a health bar
 * while an entity is below full health, its combat level coloured by the difference from the
 * viewer's level, and an overhead prayer icon when one is set. renderLevelLast picks the entities
 * and moves the shared pose stack to each one. renderHealthBar then returns a vertical offset, and
 * renderCombatLevel and renderOverheadPrayer use it to stack their drawings above the bar. Solid
 * rectangles pass through drawSolidRect, posCol and draw, which fill a Tesselator buffer and
 * submit it.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.world.component1
import com.teltavel.rsmc.world.component2
import com.teltavel.rsmc.world.component3
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.BufferBuilder
import com.mojang.blaze3d.vertex.DefaultVertexFormat
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.Tesselator
import com.mojang.blaze3d.vertex.VertexFormat
import com.mojang.math.Matrix4f
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.client.event.RenderLevelStageEvent
import net.minecraftforge.client.gui.GuiUtils
import net.minecraftforge.eventbus.api.SubscribeEvent
import kotlin.math.ceil

object EntityRenderHandler {

    /**
     * Pairs an RGB colour with a test on the level difference (viewer minus entity);
     * getCombatColor takes the first pair whose test passes.
     */
    private class ColorPredicate(val color: Int, val matches: (Int) -> Boolean)

    // Colour of the combat level by level difference between viewer and entity
    private val combatColors = listOf(
        ColorPredicate(0xFF0000) { it <= -10 },
        ColorPredicate(0xFF3000) { it in -9 until -6 },
        ColorPredicate(0xFF7000) { it in -6 until -3 },
        ColorPredicate(0xFFB000) { it in -3 until 0 },
        ColorPredicate(0xFFFF00) { it == 0 },
        ColorPredicate(0xC0FF00) { it in 1..3 },
        ColorPredicate(0x80FF00) { it in 4..6 },
        ColorPredicate(0x40FF00) { it in 7..9 },
        ColorPredicate(0x00FF00) { it >= 10 },
    )

    @SubscribeEvent
    fun renderLevelLast(event: RenderLevelStageEvent) {
        // The handler receives every stage of the event and draws in this one only.
        if (event.stage != RenderLevelStageEvent.Stage.AFTER_PARTICLES)
            return

        val mc = Minecraft.m_91087_()
        val cameraEntity = mc.m_91288_()!!
        val entitiesToRender = mc.f_91073_!!.m_104735_()
            .filterIsInstance<LivingEntity>()
            .filter {
                // The camera entity is excluded so the viewer never sees its own overlay, in any
                // camera view; the squared bound of 20.0 * 20.0 (400) is compared without taking
                // a root.
                it != cameraEntity &&
                it.m_142582_(cameraEntity) &&
                it.m_20280_(cameraEntity) <= 20.0 * 20.0 &&
                !it.m_20363_(cameraEntity)
            }

        // Returning early skips the render state and camera lookups when nothing qualifies.
        if (entitiesToRender.isEmpty())
            return

        val poses = event.poseStack
        val camera = mc.m_91290_().f_114358_
        val (cx, cy, cz) = camera.m_90583_()

        // Each entity's position is taken relative to the camera position cx, cy, cz, so the later
        // drawing works in camera-relative coordinates.
        entitiesToRender.forEach { entity ->
            val (x, y, z) = entity.m_20182_()

            RenderSystem.m_157427_(GameRenderer::m_172811_)
            RenderSystem.m_69482_()
            RenderSystem.m_69472_()

            poses.m_85836_()
            poses.m_85837_(
                x - cx,
                y - cy,
                z - cz
            )

            // The health bar is drawn first because its return value places the other overlays: -2
            // without a bar, -12 with one.
            val offset = renderHealthBar(poses, entity)

            renderCombatLevel(poses, entity, offset, cameraEntity)
            // The prayer icon sits 12 below the level text's offset, so it is -14 without a bar
            // and -24 with one, before renderOverheadPrayer multiplies it by 12.
            renderOverheadPrayer(poses, entity, offset - 12)

            poses.m_85849_()
        }
    }

    /**
     * Example: viewer 50 and entity 45 give a difference of 5, which falls in 4..6 and yields
     * 0x80FF00.
     */
    private fun getCombatColor(difference: Int): Int {
        return combatColors.firstOrNull { it.matches(difference) }?.color ?: 0xFFFF00
    }

    private fun renderCombatLevel(poses: PoseStack, entity: LivingEntity, offset: Int, cameraEntity: Entity) {
        val scaleToGui = 0.026666667F

        // When the camera entity is not a LivingEntity, the viewer's level counts as 0.
        val viewerCombat = (cameraEntity as? LivingEntity)?.getRsmc()?.skills?.combatLevel ?: 0
        val combat = entity.getRsmc().skills.combatLevel

        val color = getCombatColor(viewerCombat - combat)
        val height = entity.m_20206_() + 0.5F

        val levelText = combat.toString()
        val font = Minecraft.m_91087_().f_91062_
        // Half the text width is subtracted from x so the level is centred horizontally.
        val halfWidth = font.m_92895_(levelText) / 2

        poses.m_85836_()
        poses.m_85837_(0.0, height.toDouble(), 0.0)
        poses.m_85845_(Minecraft.m_91087_().m_91290_().m_114470_())
        poses.m_85841_(-scaleToGui, -scaleToGui, scaleToGui)
        font.m_92883_(poses, levelText, -halfWidth.toFloat(), offset.toFloat(), color)
        poses.m_85849_()
    }

    private fun renderOverheadPrayer(poses: PoseStack, entity: LivingEntity, offset: Int) {
        // An entity with no overhead draws nothing and leaves the render state unchanged.
        val overhead = entity.getRsmc().prayer.overhead ?: return

        RenderSystem.m_157427_(GameRenderer::m_172817_)
        RenderSystem.m_157456_(0, overhead.icon)
        RenderSystem.m_69493_()

        // This equals 1/512, so the 256-unit icon spans half a block.
        val scaleToGui = 0.001953125F

        val height = entity.m_20206_() + 0.5F
        val dim = 256
        val halfDim = dim / 2

        poses.m_85836_()
        poses.m_85837_(0.0, height.toDouble(), 0.0)
        poses.m_85845_(Minecraft.m_91087_().m_91290_().m_114470_())
        poses.m_85841_(-scaleToGui, -scaleToGui, scaleToGui)
        // With an offset of -14, the top edge is -128 + (-14 * 12) = -296 in scaled units.
        GuiUtils.drawTexturedModalRect(poses, -halfDim, -halfDim + offset * 12, 0, 0, dim, dim, 0F)
        poses.m_85849_()
    }

    private fun renderHealthBar(poses: PoseStack, entity: LivingEntity): Int {
        val health = entity.m_21223_()
        val maxHealth = entity.m_21233_()

        // Full health, or more, draws no bar and returns the smaller offset, -2.
        if (health >= maxHealth)
            return -2

        val maxBarWidth = 40
        val xOff = maxBarWidth / 2
        // ceil keeps any nonzero health visible. Example: health 7 of 20 gives 40 * 7 / 20 = 14,
        // and health 0.1 gives ceil(0.2) = 1.
        val filledWidth = ceil((maxBarWidth * health).toDouble() / maxHealth).toInt()
        val scaleToGui = 0.026666667F
        val height = entity.m_20206_() + 0.5F

        poses.m_85836_()
        poses.m_85837_(0.0, height.toDouble(), 0.0)
        poses.m_85845_(Minecraft.m_91087_().m_91290_().m_114470_())
        poses.m_85841_(-scaleToGui, -scaleToGui, scaleToGui)

        val matrix = poses.m_85850_().m_85861_()
        // Black backing 44 by 8 units, two units wider than the 40-unit fill on each side.
        drawSolidRect(matrix, -xOff - 2, -4, xOff + 2, 4, 0f, 0)
        // The red fill starts at the left edge, -20, and grows rightwards by filledWidth; it uses
        // z -0.1 instead of the backing's 0.
        drawSolidRect(matrix, -xOff, -2, -xOff + filledWidth, 2, -0.1f, 0xFF0000)

        poses.m_85849_()

        return -12
    }

    private fun drawSolidRect(matrix: Matrix4f, x1: Int, y1: Int, x2: Int, y2: Int, zLevel: Float, color: Int) {
        // Splits 0xRRGGBB into bytes. Example: 0xFF3000 gives r 255, g 48 and b 0.
        val r = color.component1()
        val g = color.component2()
        val b = color.component3()

        // The four corners go in order around the rectangle, because QUADS reads each run of four
        // vertices as one quad.
        draw(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_) {
            posCol(this, matrix, x1, y1, zLevel, r, g, b)
            posCol(this, matrix, x1, y2, zLevel, r, g, b)
            posCol(this, matrix, x2, y2, zLevel, r, g, b)
            posCol(this, matrix, x2, y1, zLevel, r, g, b)
        }
    }

    private fun posCol(
        builder: BufferBuilder,
        matrix: Matrix4f,
        x: Int,
        y: Int,
        z: Float,
        r: Int,
        g: Int,
        b: Int,
        a: Int = 255
    ) {
        builder.m_85982_(matrix, x.toFloat(), y.toFloat(), z)
            .m_6122_(r, g, b, a)
            .m_5752_()
    }

    /**
     * m_166779_ must run before the block adds vertices, and m_85914_ runs after it so that
     * everything the block added is submitted together.
     */
    private inline fun draw(mode: VertexFormat.Mode, format: VertexFormat, block: BufferBuilder.() -> Unit) {
        val tesselator = Tesselator.m_85913_()
        val builder = tesselator.m_85915_()
        builder.m_166779_(mode, format)
        builder.block()
        tesselator.m_85914_()
    }

    /**
     * Shift and mask take the red byte (bits 16 to 23); the green and blue helpers below take bits
     * 8 to 15 and 0 to 7.
     */
    private operator fun Int.component1() = (this shr 16) and 0xFF
    private operator fun Int.component2() = (this shr 8) and 0xFF
    private operator fun Int.component3() = this and 0xFF
}
