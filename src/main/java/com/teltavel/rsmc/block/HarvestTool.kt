package com.teltavel.rsmc.block

import java.util.WeakHashMap

import net.minecraft.world.level.block.Block

/** The tool type and tier level a block needs to drop anything. */
data class HarvestTool(val type: Type, val level: Int) {
    enum class Type { PICKAXE, AXE }
}

/**
 * The map uses weak keys, so an unreferenced block does not stay in it. A block with no entry has
 * no harvest tool.
 */
private val harvestTools = WeakHashMap<Block, HarvestTool>()

/** Records the harvest tool on the block and returns it, so it chains inside a block supplier. */
fun <T : Block> T.harvestTool(type: HarvestTool.Type, level: Int = 0): T = also { harvestTools[it] = HarvestTool(type, level) }

/**
 * This is null if harvestTool was never called on this block. A second call replaces the first.
 */
val Block.harvestTool: HarvestTool? get() = harvestTools[this]
