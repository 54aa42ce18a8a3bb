// Stand-in for Minecraft's PlayerModel: the humanoid model with sleeves, trousers, jacket, ears and cloak.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /** leftSleeve, rightSleeve, leftPants, rightPants, jacket */
    public final ModelPart f_103374_, f_103375_, f_103376_, f_103377_, f_103378_;
    private final ModelPart cloak, ear;
    private final boolean slim;

    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        this.slim = slim;
        ear = root.m_171324_("ear");
        cloak = root.m_171324_("cloak");
        f_103374_ = root.m_171324_("left_sleeve");
        f_103375_ = root.m_171324_("right_sleeve");
        f_103376_ = root.m_171324_("left_pants");
        f_103377_ = root.m_171324_("right_pants");
        f_103378_ = root.m_171324_("jacket");
    }

    /** createMesh(deformation, slim) */
    public static MeshDefinition m_170825_(CubeDeformation def, boolean slim) {
        MeshDefinition mesh = HumanoidModel.m_170681_(def, 0);
        PartDefinition root = mesh.m_171576_();
        // Slim narrows only the sleeves here; Minecraft also rebuilds both arms three wide.
        int arm = slim ? 3 : 4;
        root.m_171599_("ear", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-3, -6, -1, 6, 6, 1, def), PartPose.f_171404_);
        root.m_171599_("cloak", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5, 0, -1, 10, 16, 1, def), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(48, 48).m_171488_(-1, -2, -2, arm, 12, 4, def.m_171469_(0.25F)), PartPose.m_171419_(5, 2, 0));
        root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171488_(-3, -2, -2, arm, 12, 4, def.m_171469_(0.25F)), PartPose.m_171419_(-5, 2, 0));
        root.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-2, 0, -2, 4, 12, 4, def.m_171469_(0.25F)), PartPose.m_171419_(1.9F, 12, 0));
        root.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-2, 0, -2, 4, 12, 4, def.m_171469_(0.25F)), PartPose.m_171419_(-1.9F, 12, 0));
        root.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-4, 0, -2, 8, 12, 4, def.m_171469_(0.25F)), PartPose.f_171404_);
        return mesh;
    }

    /**
     * The overlays follow their limbs, but the inherited render never draws them, whereas
     * Minecraft draws sleeves, trousers and jacket with the body.
     */
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_103374_.m_104315_(f_102812_); f_103375_.m_104315_(f_102811_);
        f_103376_.m_104315_(f_102814_); f_103377_.m_104315_(f_102813_); f_103378_.m_104315_(f_102810_);
    }
}
