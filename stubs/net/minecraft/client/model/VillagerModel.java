// Stand-in for Minecraft's VillagerModel: a villager's head with its nose, body, crossed arms and legs.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class VillagerModel<T extends Entity> extends HierarchicalModel<T> implements HeadedModel {
    private final ModelPart root, head;

    public VillagerModel(ModelPart root) { this.root = root; head = root.m_171324_("head"); }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The nose is a second box of the head here, not the separate nose child of Minecraft's
        // model, and this stub has no hat or jacket part.
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -10, -4, 8, 10, 8).m_171514_(24, 0).m_171481_(-1, -3, -6, 2, 4, 2), PartPose.f_171404_);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171481_(-4, 0, -3, 8, 12, 6), PartPose.f_171404_);
        root.m_171599_("arms", CubeListBuilder.m_171558_().m_171514_(40, 38).m_171481_(-4, 2, -2, 8, 4, 4), PartPose.m_171423_(0, 3, -1, -0.75F, 0, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(-2, 12, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(2, 12, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }
    @Override public ModelPart root() { return root; }
    @Override public ModelPart m_5585_() { return head; }
    /**
     * Legs stay still here; Minecraft's VillagerModel also swings them from limbSwing.
     */
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }
}
