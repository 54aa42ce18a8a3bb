package com.teltavel.rsmc.world.runecrafting.generate

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo

/** The water altar stands on a small island in a shallow sea. */
object WaterAltarGenerator : AltarGeneratorWithAdditional(
    "water",
    offset = BlockPos(-10, -7, -10),
    portalOffsets = listOf(BlockPos(-3, 0, 7))
) {
    /** Layers are added bottom to top. */
    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        // 1 + 50 + 2 + 4 = 57 layers. Reordering them changes which block lies on top.
        layers.add(FlatLayerInfo(1, Blocks.f_50752_))
        layers.add(FlatLayerInfo(50, Blocks.f_50069_))
        layers.add(FlatLayerInfo(2, Blocks.f_49992_))
        layers.add(FlatLayerInfo(4, Blocks.f_49990_))
    }
}
