// Stand-in for Minecraft's SpiderModel: a head, a body in two parts and eight legs.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class SpiderModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root, head;

    public SpiderModel(ModelPart root) { this.root = root; head = root.m_171324_("head"); }

    public static LayerDefinition createSpiderBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(32, 4).m_171481_(-4, -4, -8, 8, 8, 8), PartPose.m_171419_(0, 15, -3));
        root.m_171599_("body0", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3, -3, -3, 6, 6, 6), PartPose.m_171419_(0, 15, 0));
        root.m_171599_("body1", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-5, -4, -6, 10, 8, 12), PartPose.m_171419_(0, 15, 9));
        // Legs here are unrotated and named right_leg0 to left_leg3, unlike Minecraft's, which
        // angles its legs outward and names them by position, such as right_hind_leg.
        for (int i = 0; i < 8; i++)
            root.m_171599_((i % 2 == 0 ? "right_leg" : "left_leg") + i / 2, CubeListBuilder.m_171558_().m_171514_(18, 0).m_171481_(i % 2 == 0 ? -15 : -1, -1, -1, 16, 2, 2),
                PartPose.m_171419_(i % 2 == 0 ? -4 : 4, 15, 2 - i / 2));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
    @Override public ModelPart root() { return root; }
    /**
     * Only the head turns here; Minecraft's SpiderModel also swings and twists the eight legs from
     * limbSwing and limbSwingAmount, which this stub ignores.
     */
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }
}
