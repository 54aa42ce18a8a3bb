// Stand-in for Minecraft's CreeperModel: a head and body on four short legs.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class CreeperModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root, head;

    public CreeperModel(ModelPart root) { this.root = root; head = root.m_171324_("head"); }

    /**
     * Takes no CubeDeformation, unlike Minecraft's, whose argument lets the charged layer inflate
     * the cubes.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -8, -4, 8, 8, 8), PartPose.m_171419_(0, 6, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4, 0, -2, 8, 12, 4), PartPose.m_171419_(0, 6, 0));
        for (String leg : new String[]{"right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg"})
            root.m_171599_(leg, CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2, 0, -2, 4, 6, 4),
                PartPose.m_171419_(leg.startsWith("right") ? -2 : 2, 18, leg.contains("hind") ? 4 : -4));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
    @Override public ModelPart root() { return root; }
    /**
     * Only the head turns; Minecraft also swings the legs with the walk.
     */
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }
}
