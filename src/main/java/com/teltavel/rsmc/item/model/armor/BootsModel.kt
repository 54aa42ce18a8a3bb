/*
 * Boot model that reuses BaseCustomArmorModel's posing but defines only the two leg parts, each a
 * 4×12×4 leg box plus a 3×3×3 box added after m_171514_(32, 32).
 */
package com.teltavel.rsmc.item.model.armor

import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.client.model.geom.PartPose
import net.minecraft.client.model.geom.builders.CubeDeformation
import net.minecraft.client.model.geom.builders.CubeListBuilder
import net.minecraft.client.model.geom.builders.LayerDefinition

open class BootsModel(root: ModelPart) : BaseCustomArmorModel(root) {
    companion object {
        fun createLayerDefinition(deform: CubeDeformation): LayerDefinition {
            val mesh = HumanoidModel.m_170681_(deform, 0.0f)

            val root = mesh.m_171576_()

            // The extra box spans x -1.5 to 1.5, y 9 to 12 and z -5 to -2. It ends level with the
            // bottom of the 12-tall leg and lies just past the leg box's z -2 face, and with pivot
            // y 12 it sits at y 21 to 24.
            root.m_171599_(
                "right_leg", CubeListBuilder.m_171558_().m_171514_(32, 16)
                    .m_171488_(-2f, 0f, -2f, 4f, 12f, 4f, deform).m_171514_(32, 32)
                    .m_171488_(-1.5f,9f,-5f,3f,3f,3f,deform),
                PartPose.m_171419_(-2.0f, 12.0f, 0.0f)
            )
            root.m_171599_(
                "left_leg", CubeListBuilder.m_171558_().m_171514_(48, 16)
                    .m_171488_(-2f, 0f, -2f, 4f, 12f, 4f, deform).m_171514_(32, 32)
                    .m_171488_(-1.5f,9f,-5f,3f,3f,3f,deform),
                PartPose.m_171419_(2.0f, 12.0f, 0.0f)
            )

            return LayerDefinition.m_171565_(mesh, 64, 64)
        }
    }
}
