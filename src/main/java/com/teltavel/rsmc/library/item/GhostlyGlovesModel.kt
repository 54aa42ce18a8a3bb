/*
 * Returns the generic gloves humanoid model from ArmorModels each time it is invoked.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.model.armor.ArmorModels

import net.minecraft.client.model.HumanoidModel

internal object GhostlyGlovesModel : () -> HumanoidModel<*> by {
    ArmorModels.Generic.gloves
}
