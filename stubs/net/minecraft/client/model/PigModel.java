// Stand-in for Minecraft's PigModel: a four-legged body with head and snout.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class PigModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root, head;

    public PigModel(ModelPart root) { this.root = root; head = root.m_171324_("head"); }

    /** createBodyLayer */
    public static LayerDefinition m_170800_() {
        // Takes no CubeDeformation, unlike Minecraft's createBodyLayer, whose argument lets the
        // saddle layer enlarge the cubes.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -4, -8, 8, 8, 8).m_171514_(16, 16).m_171481_(-2, 0, -9, 4, 3, 1), PartPose.m_171419_(0, 12, -6));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(28, 8).m_171481_(-5, -10, -7, 10, 16, 8), PartPose.m_171423_(0, 11, 2, (float) Math.PI / 2, 0, 0));
        for (String leg : new String[]{"right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg"})
            root.m_171599_(leg, CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2, 0, -2, 4, 6, 4),
                PartPose.m_171419_(leg.startsWith("right") ? -3 : 3, 18, leg.contains("hind") ? 7 : -5));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
    /**
     * Only the head turns; Minecraft's pig also swings its four legs with the walk.
     */
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }
    @Override public void m_7695_(PoseStack poses, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        root.m_104306_(poses, consumer, light, overlay, r, g, b, a);
    }
}
