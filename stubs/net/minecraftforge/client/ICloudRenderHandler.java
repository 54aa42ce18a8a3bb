// Stand-in for Forge's ICloudRenderHandler: draws a dimension's clouds in place of the vanilla ones.
package net.minecraftforge.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

@FunctionalInterface
public interface ICloudRenderHandler {
    void render(int ticks, float partialTick, PoseStack poseStack, ClientLevel level, Minecraft minecraft, double camX, double camY, double camZ);
}
