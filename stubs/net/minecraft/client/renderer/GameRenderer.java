// Stand-in for Minecraft's GameRenderer: one frame. With a level it posts RenderLevelStageEvent for each
// stage of the level, then draws the HUD (unless hidden) and the open screen; nothing is really drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import net.minecraft.client.Minecraft;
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
            for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.ALL)
                MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poses, Matrix4f.identity(), renderTick, partialTicks, minecraft.m_91290_().f_114358_));
        }
        PoseStack gui = new PoseStack();
        if (!minecraft.f_91066_.hideGui && minecraft.f_91074_ != null) minecraft.f_91065_.m_93030_(gui, partialTicks);
        if (minecraft.f_91080_ != null)
            minecraft.f_91080_.m_6305_(gui, (int) minecraft.f_91067_.f_91507_, (int) minecraft.f_91067_.f_91508_, partialTicks);
    }
}
