/*
 * Armor model base that defers to the inherited pose logic for every entity except an armor stand,
 * and for a stand sets six parts' rotations from the stand's own stored values. Its companion
 * builds a six-box humanoid mesh, while PartyHatModel and BootsModel extend the class to reuse the
 * stand branch with meshes of their own.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.entity.mob.getRad
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.client.model.geom.PartPose
import net.minecraft.client.model.geom.builders.CubeDeformation
import net.minecraft.client.model.geom.builders.CubeListBuilder
import net.minecraft.client.model.geom.builders.LayerDefinition
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.decoration.ArmorStand

open class BaseCustomArmorModel(root: ModelPart) : HumanoidModel<LivingEntity>(root) {

    /**
     * The swing, age, yaw and pitch arguments matter only in the non-stand branch; the stand
     * branch reads nothing but the entity.
     */
    override fun m_6973_(
            entity: LivingEntity,
            limbSwing: Float,
            limbSwingAmount: Float,
            ageInTicks: Float,
            netHeadYaw: Float,
            headPitch: Float
    ) {
        if (entity !is ArmorStand) {
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch)
        } else {
            // Armor stands pose each part from their stored rotations
            entity.m_31680_().run {
                // Each block feeds the three components of one stand rotation, through getRad,
                // into one part's m_171327_, so swapping two getters would pose the wrong part.
                f_102808_.m_171327_(m_175532_().getRad(), m_175533_().getRad(), m_175534_().getRad())
            }

            entity.m_31685_().run {
                f_102810_.m_171327_(m_175532_().getRad(), m_175533_().getRad(), m_175534_().getRad())
            }

            entity.m_31688_().run {
                f_102812_.m_171327_(m_175532_().getRad(), m_175533_().getRad(), m_175534_().getRad())
            }

            entity.m_31689_().run {
                f_102811_.m_171327_(m_175532_().getRad(), m_175533_().getRad(), m_175534_().getRad())
            }

            entity.m_31691_().run {
                f_102814_.m_171327_(m_175532_().getRad(), m_175533_().getRad(), m_175534_().getRad())
            }

            entity.m_31694_().run {
                f_102813_.m_171327_(m_175532_().getRad(), m_175533_().getRad(), m_175534_().getRad())
            }

            // This passes the freshly rotated f_102808_ to f_102809_.m_104315_, so it has to come
            // after the head rotation above.
            f_102809_.m_104315_(f_102808_)
        }
    }

    companion object {
        /**
         * Each limb box is offset from its pivot: right_arm spans x -3 to 1 around pivot -5,
         * landing at -8 to -4, left_arm mirrors it at 4 to 8, and the legs pivot at y 12 so their
         * 12-tall boxes reach y 24.
         */
        fun createLayerDefinition(def: CubeDeformation): LayerDefinition {
            val mesh = HumanoidModel.m_170681_(def, 0.0f)

            val root = mesh.m_171576_()
            root.m_171599_(
                    "head", CubeListBuilder.m_171558_().m_171514_(0, 0)
                    .m_171488_(-4f, -8f, -4f, 8f, 8f, 8f, def),
                    PartPose.f_171404_
            )
            root.m_171599_(
                    "body", CubeListBuilder.m_171558_().m_171514_(0, 32)
                    .m_171488_(-4f, 0f, -2f, 8f, 12f, 4f, def),
                    PartPose.f_171404_
            )
            root.m_171599_(
                    "right_arm", CubeListBuilder.m_171558_().m_171514_(0, 16)
                    .m_171488_(-3f, -2f, -2f, 4f, 12f, 4f, def),
                    PartPose.m_171419_(-5.0f, 2.0f, 0.0f)
            )
            root.m_171599_(
                    "left_arm", CubeListBuilder.m_171558_().m_171514_(16, 16)
                    .m_171488_(-1f, -2f, -2f, 4f, 12f, 4f, def),
                    PartPose.m_171419_(5.0f, 2.0f, 0.0f)
            )
            root.m_171599_(
                    "right_leg", CubeListBuilder.m_171558_().m_171514_(32, 16)
                    .m_171488_(-2f, 0f, -2f, 4f, 12f, 4f, def),
                    PartPose.m_171419_(-2.0f, 12.0f, 0.0f)
            )
            root.m_171599_(
                    "left_leg", CubeListBuilder.m_171558_().m_171514_(48, 16)
                    .m_171488_(-2f, 0f, -2f, 4f, 12f, 4f, def),
                    PartPose.m_171419_(2.0f, 12.0f, 0.0f)
            )

            return LayerDefinition.m_171565_(mesh, 64, 64)
        }
    }
}
