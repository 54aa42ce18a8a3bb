/*
 * Hat model that keeps BaseCustomArmorModel's armor-stand posing but builds its mesh with a single
 * box under the part named head.
 */
package com.teltavel.rsmc.item.model

import com.teltavel.rsmc.item.model.armor.BaseCustomArmorModel
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.client.model.geom.PartPose
import net.minecraft.client.model.geom.builders.CubeDeformation
import net.minecraft.client.model.geom.builders.CubeListBuilder
import net.minecraft.client.model.geom.builders.LayerDefinition

class PartyHatModel(root: ModelPart) : BaseCustomArmorModel(root) {
    companion object {
        fun createLayerDefinition(deform: CubeDeformation): LayerDefinition {
            val mesh = HumanoidModel.m_170681_(deform, 0.0f)
            val root = mesh.m_171576_()
            // The box starts at (-4.5, -10, -4.5) with size 9×4×9, so it spans y -10 to -6 and is
            // one unit wider than the base head box.
            root.m_171599_(
                    "head", CubeListBuilder.m_171558_().m_171514_(0,0)
                    .m_171488_(-4.5f,-10f,-4.5f,9f,4f,9f,deform),
                    PartPose.m_171419_(0.0f, 0.0f, 0.0f))
            return LayerDefinition.m_171565_(mesh, 64, 64)
        }
    }
}
