/*
 * Returns a wood kit's seed item, and serves as the wood accessor in FarmerTable.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.world.item.Item

internal object FarmerWoodSeed : (WoodItemKit) -> Item {
    override fun invoke(kit: WoodItemKit): Item = kit.seed
}
