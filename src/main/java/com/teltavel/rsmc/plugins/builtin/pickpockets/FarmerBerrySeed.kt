/*
 * Returns a berry kit's seed item, and serves as the berry accessor in FarmerTable.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.BerryItemKit
import net.minecraft.world.item.Item

internal object FarmerBerrySeed : (BerryItemKit) -> Item {
    override fun invoke(kit: BerryItemKit): Item = kit.seed
}
