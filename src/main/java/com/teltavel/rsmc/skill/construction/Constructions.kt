/*
 * Keeps one construction per block, read from the "constructions" data and keyed by the block's
 * registry name, and lets code add entries directly.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.getOrNull
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.ForgeRegistries

/** What building each block takes, loaded under "constructions" by block id. */
object Constructions : KeyValueDataManager<Block, Construction>("constructions", Construction.Def::class) {
    /**
     * Keys are written as the block's registry name.
     */
    override fun getKeyAsString(key: Block) = key.registryName.toString()

    /**
     * Null when no block is registered under the id.
     */
    override fun getKeyFromString(key: String) = ForgeRegistries.BLOCKS.getOrNull(ResourceLocation(key))

    /**
     * Registers an entry from code; showInGuide and nailTier default to false and 0, as in Def.
     */
    fun addConstruction(
        block: Block,
        level: Int,
        experience: Double,
        material: String,
        count: Int,
        showInGuide: Boolean = false,
        nailTier: Int = 0,
    ) {
        set(block, Construction(block, level, experience, material, count, showInGuide, nailTier))
    }

    /**
     * Both functions take the block as their first JVM parameter and would clash, so the extension
     * gets its own JVM name.
     */
    @JvmName("addBlockConstruction")
    fun Block.addConstruction(level: Int, experience: Double, material: String, count: Int, showInGuide: Boolean = false, nailTier: Int = 0) =
        addConstruction(this, level, experience, material, count, showInGuide, nailTier)
}
