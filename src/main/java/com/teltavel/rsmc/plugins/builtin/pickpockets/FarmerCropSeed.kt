/*
 * Returns a crop kit's seed item, and serves as the crop accessor in FarmerTable.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.CropItemKit
import net.minecraft.world.item.Item

internal object FarmerCropSeed : (CropItemKit) -> Item {
    override fun invoke(kit: CropItemKit): Item = kit.seed
}
