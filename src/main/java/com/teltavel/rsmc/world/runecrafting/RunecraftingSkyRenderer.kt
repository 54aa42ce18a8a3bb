/*
 * Draws the sky of a runecrafting dimension as a set of white quads. The set is computed once,
 * when the companion object is first used, and shared by every renderer. With hasStars false the
 * handler draws nothing at all.
 */
package com.teltavel.rsmc.world.runecrafting

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.DefaultVertexFormat
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.Tesselator
import com.mojang.blaze3d.vertex.VertexFormat
import java.util.Random
import kotlin.math.sqrt
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.renderer.GameRenderer
import net.minecraftforge.client.ISkyRenderHandler

/** A dark sky, with a fixed field of white stars when hasStars is set. */
class RunecraftingSkyRenderer(private val hasStars: Boolean) : ISkyRenderHandler {
    override fun render(ticks: Int, partialTick: Float, poseStack: PoseStack, level: ClientLevel, minecraft: Minecraft) {
        // Returns before any render state is touched, so a starless sky costs nothing.
        if (!hasStars) return
        RenderSystem.m_69472_()
        RenderSystem.m_157427_ { GameRenderer.m_172811_() }
        val tesselator = Tesselator.m_85913_()
        val builder = tesselator.m_85915_()
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_)
        // Each entry in STARS is one corner, and every four consecutive entries make one quad, in
        // the order built below.
        for (corner in STARS) builder.m_5483_(corner[0].toDouble(), corner[1].toDouble(), corner[2].toDouble()).m_6122_(255, 255, 255, 255).m_5752_()
        tesselator.m_85914_()
        RenderSystem.m_69493_()
    }

    companion object {
        /**
         * Also the Random seed, so the same stars come out on every run.
         */
        private const val STAR_COUNT = 1500
        private const val SKY_RADIUS = 100f

        /** Four corners per star: small squares on a sphere around the camera, facing it. */
        private val STARS: List<FloatArray> = Random(STAR_COUNT.toLong()).let { rand ->
            (0 until STAR_COUNT).flatMap {
                // A point drawn evenly inside the cube from -1 to 1 on each axis.
                val direction = FloatArray(3) { rand.nextFloat() * 2f - 1f }
                // The floor of 0.01 keeps the division below from blowing up when the point lands
                // at or near the cube's centre.
                val length = sqrt(direction[0] * direction[0] + direction[1] * direction[1] + direction[2] * direction[2]).coerceAtLeast(0.01f)
                // Projects the point onto a sphere of radius SKY_RADIUS around the camera.
                val center = direction.map { it / length * SKY_RADIUS }
                // Half-width between 0.15 and 0.25, so each square is 0.3 to 0.5 across.
                val size = 0.15f + rand.nextFloat() * 0.1f
                // Two directions across the square, both square to the line of sight.
                val u = normal(if (kotlin.math.abs(center[1]) < 90f) floatArrayOf(-center[2], 0f, center[0]) else floatArrayOf(1f, 0f, 0f), size)
                // The cross product centre × u is square to both. For example, with centre (100,
                // 0, 0), u comes out as (0, 0, size) and v as (0, -size, 0).
                val v = normal(floatArrayOf(center[1] * u[2] - center[2] * u[1], center[2] * u[0] - center[0] * u[2], center[0] * u[1] - center[1] * u[0]), size)
                // The corners go around the square in order, as QUADS needs; in a crossed order
                // the quad would draw twisted.
                listOf(-1f to -1f, 1f to -1f, 1f to 1f, -1f to 1f).map { (a, b) ->
                    FloatArray(3) { i -> center[i] + a * u[i] + b * v[i] }
                }
            }
        }

        /**
         * Scales v to length size. The floor guards against a zero vector.
         */
        private fun normal(v: FloatArray, size: Float): FloatArray {
            val length = sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]).coerceAtLeast(0.0001f)
            return FloatArray(3) { v[it] / length * size }
        }
    }
}
