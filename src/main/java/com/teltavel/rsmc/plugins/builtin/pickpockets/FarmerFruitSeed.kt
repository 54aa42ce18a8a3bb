/*
 * Returns a fruit kit's seed item, and serves as the fruit accessor in FarmerTable.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.FruitItemKit
import net.minecraft.world.item.Item

internal object FarmerFruitSeed : (FruitItemKit) -> Item {
    override fun invoke(kit: FruitItemKit): Item = kit.seed
}
