/*
 * Keeps a list of block positions for each block registry name, and writes it to and reads it from
 * a CompoundTag of long lists. Changes go through addPosition and removeAll, and each calls
 * m_77760_(true) once the map has changed.
 */
package com.teltavel.rsmc.world

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.LongTag
import net.minecraft.nbt.Tag
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.saveddata.SavedData

/** A level's saved record of where blocks of interest were placed, by block. */
class BlockPositionData : SavedData() {
    private val positions = HashMap<ResourceLocation, MutableList<BlockPos>>()

    /**
     * Returns a copy, so callers cannot change the stored list; an unknown block gives an empty
     * list.
     */
    fun getPositions(block: Block): List<BlockPos> = positions[block.registryName]?.toList() ?: emptyList()

    fun addPosition(block: Block, pos: BlockPos) {
        // A block without a registry name throws here, and the same position can be added more
        // than once.
        positions.getOrPut(block.registryName!!) { ArrayList() } += pos
        m_77760_(true)
    }

    fun removeAll(block: Block, remove: Collection<BlockPos>) {
        // m_77760_ is called only when something was actually removed.
        if (positions[block.registryName]?.removeAll(remove.toSet()) == true) m_77760_(true)
    }

    /**
     * Each block becomes one list of longs under the string form of its id, which load parses back
     * into a ResourceLocation.
     */
    override fun m_7176_(tag: CompoundTag): CompoundTag {
        positions.forEach { (block, list) ->
            tag.m_128365_(block.toString(), ListTag().apply { list.forEach { add(LongTag.m_128882_(it.m_121878_())) } })
        }
        return tag
    }

    companion object {
        fun load(tag: CompoundTag) = BlockPositionData().apply {
            tag.m_128431_().forEach { key ->
                positions[ResourceLocation(key)] = tag.m_128437_(key, Tag.TAG_LONG.toInt()).map { BlockPos.m_122022_((it as LongTag).m_7046_()) }.toMutableList()
            }
        }
    }
}
