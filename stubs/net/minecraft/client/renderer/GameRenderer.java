// Stand-in for Minecraft's GameRenderer: one frame. With a level it posts RenderLevelStageEvent for each
// stage of the level, drawing the level's entities through their renderers after the solid blocks (all but the
// camera entity in first person), then draws the HUD (unless hidden) and the open screen; nothing is really drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
    private final Minecraft minecraft;
    private int renderTick;

    public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    /** getPositionColorShader */
    public static ShaderInstance m_172811_() { return POSITION_COLOR; }
    /** getPositionTexShader */
    public static ShaderInstance m_172817_() { return POSITION_TEX; }

    /** render(partialTicks, nanoTime, renderLevel) */
    public void m_109093_(float partialTicks, long nanoTime, boolean renderLevel) {
        renderTick++;
        if (renderLevel && minecraft.f_91073_ != null && minecraft.m_91288_() != null) {
            PoseStack poses = new PoseStack();
            for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.ALL) {
                MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poses, Matrix4f.identity(), renderTick, partialTicks, minecraft.m_91290_().f_114358_));
                if (stage == RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS) renderEntities(poses, partialTicks);
            }
        }
        PoseStack gui = new PoseStack();
        if (!minecraft.f_91066_.hideGui && minecraft.f_91074_ != null) minecraft.f_91065_.m_93030_(gui, partialTicks);
        if (minecraft.f_91080_ != null)
            minecraft.f_91080_.m_6305_(gui, (int) minecraft.f_91067_.f_91507_, (int) minecraft.f_91067_.f_91508_, partialTicks);
    }

    private void renderEntities(PoseStack poses, float partialTicks) {
        EntityRenderDispatcher dispatcher = minecraft.m_91290_();
        Camera camera = dispatcher.f_114358_;
        Vec3 at = camera.m_90583_();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (Entity entity : minecraft.f_91073_.m_104735_()) {
            if (entity == camera.m_90592_() && minecraft.f_91066_.m_92176_().m_90612_()) continue;
            // Every entity gets full-bright light here; Minecraft takes each entity's light from
            // the level.
            dispatcher.m_114384_(entity, entity.m_20185_() - at.f_82479_, entity.m_20186_() - at.f_82480_, entity.m_20189_() - at.f_82481_,
                entity.m_146908_(), partialTicks, poses, buffers, 0xF000F0);
        }
    }
}
