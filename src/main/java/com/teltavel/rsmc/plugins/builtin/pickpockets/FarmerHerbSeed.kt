/*
 * Returns a herb kit's seed item, and serves as the herb accessor in FarmerTable.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.HerbItemKit
import net.minecraft.world.item.Item

internal object FarmerHerbSeed : (HerbItemKit) -> Item {
    override fun invoke(kit: HerbItemKit): Item = kit.seed
}
