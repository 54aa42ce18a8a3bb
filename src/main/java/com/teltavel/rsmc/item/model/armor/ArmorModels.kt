package com.teltavel.rsmc.item.model.armor

import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.builders.CubeDeformation

/**
 * The armour models, baked from their layer definitions on first use (client only).
 */
object ArmorModels {
    object Generic {
        /** Outer layer: helmets, bodies, gloves and boots. */
        val head: HumanoidModel<*> by lazy { outer() }
        val body: HumanoidModel<*> by lazy { outer() }
        val gloves: HumanoidModel<*> by lazy { outer() }
        /**
         * Boots have their own model but the same 1.0 inflation as the outer layer.
         */
        val boots: HumanoidModel<*> by lazy { BootsModel(BootsModel.createLayerDefinition(CubeDeformation(1.0f)).m_171564_()) }

        /** Inner layer: leg pieces. */
        val legs: HumanoidModel<*> by lazy { BaseCustomArmorModel(BaseCustomArmorModel.createLayerDefinition(CubeDeformation(0.5f)).m_171564_()) }

        /**
         * Each of head, body and gloves bakes its own instance, so posing one never moves another;
         * legs use 0.5 to sit inside the 1.0 outer layer.
         */
        private fun outer() = BaseCustomArmorModel(BaseCustomArmorModel.createLayerDefinition(CubeDeformation(1.0f)).m_171564_())
    }
}
