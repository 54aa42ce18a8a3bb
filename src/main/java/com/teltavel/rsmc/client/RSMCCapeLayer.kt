/*
 * Draws a cape on client players, preferring a cape item from the RSMC equipment inventory over
 * the player's own cape texture. m_6494_ applies its early exits and then tries tryRenderCapeRSMC;
 * only when that returns false does it fall back to the resource from m_108561_. Both paths get
 * their angles from capeAngles and pass them to renderLayer. renderLayer poses the shared cloak
 * part, which is looked up once at construction, and draws it with one colour and one texture.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.mob.getRad
import com.teltavel.rsmc.item.CapeProvider
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.math.Vector3f
import net.minecraft.client.Minecraft
import net.minecraft.client.model.PlayerModel
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.client.renderer.entity.layers.RenderLayer
import net.minecraft.client.renderer.texture.OverlayTexture
import net.minecraft.resources.ResourceLocation
import net.minecraft.util.Mth
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.player.PlayerModelPart
import net.minecraft.world.item.Items
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

@OnlyIn(Dist.CLIENT)
class RSMCCapeLayer(
    parent: RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>,
    model: ModelPart,
) : RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>(parent) {

    private val cloak = model.m_171324_("cloak")

    private fun tryRenderCapeRSMC(
        poses: PoseStack,
        source: MultiBufferSource,
        lights: Int,
        entity: AbstractClientPlayer,
        partialTicks: Float,
    ): Boolean {
        // The cape comes from the RSMC inventory, not a vanilla slot. Any item that is not a
        // CapeProvider returns false so the caller can try the player's own cape.
        val stack = entity.getRsmc().equipment.inventory.cape
        val item = stack.m_41720_()
        val capeProvider = item as? CapeProvider ?: return false
        val itemColors = Minecraft.m_91087_().itemColors

        // The angles are worked out once, before any drawing, so every colour and texture the
        // callback receives is drawn with the same pose.
        val (lift, forwardSway, sideSway) = capeAngles(entity, partialTicks)

        val layers = capeProvider.layers
        TextureLayer.render(layers, entity, stack, itemColors) { r, g, b, a, texture ->
            renderLayer(poses, source, lights, lift, forwardSway, sideSway, r, g, b, a, texture)
        }

        // True is returned as soon as a CapeProvider is found, even if TextureLayer.render hands
        // nothing to the callback, and that still stops the fallback in m_6494_.
        return true
    }

    private fun renderLayer(
        poses: PoseStack,
        source: MultiBufferSource,
        lights: Int,
        lift: Float,
        forwardSway: Float,
        sideSway: Float,
        r: Float,
        g: Float,
        b: Float,
        a: Float,
        capeResource: ResourceLocation,
    ) {
        poses.m_85836_()
        poses.m_85837_(0.0, 0.0, 0.125)
        // Forward tilt is half the forward sway plus the vertical term, with a constant 6 degrees
        // added. For example, lift = 0 and forwardSway = 40 gives 26 degrees.
        poses.m_85845_(Vector3f.f_122223_.m_122240_(forwardSway / 2.0f + lift + 6.0f))
        poses.m_85845_(Vector3f.f_122227_.m_122240_(sideSway / 2.0f))
        // The side sway is split: half of it goes to the rotation above and half is subtracted
        // from 180. A sideSway of 20 gives 10 and 170 degrees.
        poses.m_85845_(Vector3f.f_122225_.m_122240_(180.0f - sideSway / 2.0f))
        val consumer = source.m_6299_(RenderType.m_110473_(capeResource))
        cloak.m_104306_(poses, consumer, lights, OverlayTexture.f_118083_, r, g, b, a)
        poses.m_85849_()
    }

    /**
     * The angles are a vertical lift, a forward sway and a sideways sway, all in degrees. Each
     * comes from the gap between the interpolated cloak position and the interpolated entity
     * position.
     */
    private fun capeAngles(entity: AbstractClientPlayer, partialTicks: Float): Triple<Float, Float, Float> {
        val dx = Mth.m_14139_(
            partialTicks.toDouble(),
            entity.f_36102_,
            entity.f_36105_
        ) - Mth.m_14139_(partialTicks.toDouble(), entity.f_19854_, entity.m_20185_())
        val dy = Mth.m_14139_(
            partialTicks.toDouble(),
            entity.f_36103_,
            entity.f_36106_
        ) - Mth.m_14139_(partialTicks.toDouble(), entity.f_19855_, entity.m_20186_())
        val dz = Mth.m_14139_(
            partialTicks.toDouble(),
            entity.f_36104_,
            entity.f_36075_
        ) - Mth.m_14139_(partialTicks.toDouble(), entity.f_19856_, entity.m_20189_())
        // The body rotation is interpolated between ticks, as the body itself is drawn.
        val bodyRot = entity.f_20884_ + (entity.f_20883_ - entity.f_20884_) * partialTicks
        val rad = bodyRot.getRad()
        val sin = Mth.m_14031_(rad).toDouble()
        val negCos = (-Mth.m_14089_(rad)).toDouble()
        // Lift is the height gap times 10, bounded to -6 through 32. A dy of 0.5 gives 5, while a
        // dy of 5 gives 50, which is cut to 32.
        var lift = dy.toFloat() * 10.0f
        lift = Mth.m_14036_(lift, -6.0f, 32.0f)
        // The horizontal gap is projected onto the body's facing. With rad = 0, sin is 0 and
        // negCos is -1, so a dz of -0.3 yields a forward sway of 30. Negative results are raised
        // to 0 and large ones are held at 150.
        var forwardSway = (dx * sin + dz * negCos).toFloat() * 100.0f
        forwardSway = Mth.m_14036_(forwardSway, 0.0f, 150.0f)
        // The perpendicular component becomes the side sway, bounded to plus or minus 20. With rad
        // = 0, a dx of 0.1 gives -10.
        var sideSway = (dx * negCos - dz * sin).toFloat() * 100.0f
        sideSway = Mth.m_14036_(sideSway, -20.0f, 20.0f)
        val bob = Mth.m_14179_(partialTicks, entity.f_36099_, entity.f_36100_)
        // The bob term is added after the bound, so the final lift can go above 32 or below -6.
        lift += Mth.m_14031_(Mth.m_14179_(partialTicks, entity.f_19867_, entity.f_19787_) * 6.0f) * 32.0f * bob
        if (entity.m_6047_()) {
            lift += 25.0f
        }
        return Triple(lift, forwardSway, sideSway)
    }

    override fun m_6494_(
        poses: PoseStack,
        source: MultiBufferSource,
        lights: Int,
        entity: AbstractClientPlayer,
        limbSwing: Float,
        limbSwingAmount: Float,
        partialTicks: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float,
    ) {
        if (entity.m_20145_()) return

        val itemStack = entity.m_6844_(EquipmentSlot.CHEST)
        // A chest item equal to Items.f_42741_ suppresses both the RSMC cape and the fallback
        // cape.
        if (itemStack.m_41720_() === Items.f_42741_) return

        if (tryRenderCapeRSMC(poses, source, lights, entity, partialTicks)) return

        if (!entity.m_108555_()) return
        if (!entity.m_36170_(PlayerModelPart.CAPE)) return

        val resource = entity.m_108561_() ?: return

        val (lift, forwardSway, sideSway) = capeAngles(entity, partialTicks)
        // The fallback draws the texture untinted, with all four colour factors set to 1.
        renderLayer(poses, source, lights, lift, forwardSway, sideSway, 1.0f, 1.0f, 1.0f, 1.0f, resource)
    }
}
