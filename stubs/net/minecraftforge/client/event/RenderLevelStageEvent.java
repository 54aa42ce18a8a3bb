// Stand-in for Forge's RenderLevelStageEvent: posted on the Forge bus at each stage of drawing the level
// (by GameRenderer.render).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

/**
 * Only the stage and pose stack can be read here; Forge's event also returns the projection
 * matrix, render tick, partial tick and camera, which this stub stores without exposing.
 */
public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final PoseStack poseStack;
    private final Matrix4f projectionMatrix;
    private final int renderTick;
    private final float partialTick;
    private final Camera camera;

    public RenderLevelStageEvent(Stage stage, PoseStack poseStack, Matrix4f projectionMatrix, int renderTick, float partialTick, Camera camera) {
        this.stage = stage; this.poseStack = poseStack; this.projectionMatrix = projectionMatrix;
        this.renderTick = renderTick; this.partialTick = partialTick; this.camera = camera;
    }
    public Stage getStage() { return stage; }
    public PoseStack getPoseStack() { return poseStack; }

    public static class Stage {
        public static final Stage AFTER_SKY = new Stage("after_sky");
        public static final Stage AFTER_SOLID_BLOCKS = new Stage("after_solid_blocks");
        public static final Stage AFTER_TRANSLUCENT_BLOCKS = new Stage("after_translucent_blocks");
        public static final Stage AFTER_PARTICLES = new Stage("after_particles");
        public static final Stage AFTER_WEATHER = new Stage("after_weather");
        /** The stages in the order they are drawn. */
        public static final List<Stage> ALL = List.of(AFTER_SKY, AFTER_SOLID_BLOCKS, AFTER_TRANSLUCENT_BLOCKS, AFTER_PARTICLES, AFTER_WEATHER);
        private final String name;

        private Stage(String name) { this.name = name; }
        @Override public String toString() { return name; }
    }
}
