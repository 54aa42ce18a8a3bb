// Stand-in for Minecraft's BlazeModel: a head ringed by twelve rods.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class BlazeModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root, head;

    public BlazeModel(ModelPart root) { this.root = root; head = root.m_171324_("head"); }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -4, -4, 8, 8, 8), PartPose.f_171404_);
        for (int i = 0; i < 12; i++) {
            double angle = i * Math.PI / 6;
            root.m_171599_("part" + i, CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(0, 0, 0, 2, 8, 2),
                PartPose.m_171419_((float) Math.cos(angle) * 8, i % 3 * 6 - 2, (float) Math.sin(angle) * 8));
        }
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
    @Override public ModelPart root() { return root; }
    /**
     * Only the head turns here; Minecraft also circles and bobs the twelve rods with ageInTicks.
     */
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }
}
