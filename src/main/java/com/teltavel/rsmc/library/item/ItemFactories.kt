/*
 * Builds block registrations for ores, farming plants, storage blocks and compost by handing a
 * construction lambda to ItemLibrary.block, optionally with a creative tab. Each lambda makes the
 * block, attaches a harvest tool, tint and render type, and returns it to ItemLibrary.block.
 * Leaves, plant, storage and compost property objects are built once here and shared by every
 * block made from them. Farming and compost blocks are also collected into farmingBlocks and
 * compostBlocks, but only when their lambda actually runs.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockFarming
import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.block.BlockStorage
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.RockType
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

object ItemFactories {
    val leavesProperties: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76274_).apply {
        m_60918_(SoundType.f_56740_)
        m_60913_(0.3f, 10000f)
        m_60955_()
    }

    val plantProperties: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76300_).apply {
        m_60918_(SoundType.f_56758_)
        m_60913_(2f, 10000f)
        m_60910_()
    }

    /**
     * Gathers every block built by farming; being a set, a block added twice is kept once.
     */
    val farmingBlocks = HashSet<Block>()

    /**
     * Shared by every solid storage block, so any change here affects all of them at once.
     */
    internal val solidStorageProps = BlockBehaviour.Properties.m_60939_(Material.f_76279_).apply {
        m_60918_(SoundType.f_56743_)
        m_60913_(4f, 10000f)
    }

    /**
     * Same setup as solidStorageProps apart from the added m_60955_ call.
     */
    internal val translucentStorageProps = BlockBehaviour.Properties.m_60939_(Material.f_76279_).apply {
        m_60918_(SoundType.f_56743_)
        m_60913_(4f, 10000f)
        m_60955_()
    }

    internal val compostProperties: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76314_).apply {
        m_60918_(SoundType.f_56739_)
        m_60913_(0.5f, 10000f)
    }

    /**
     * Keeps compost blocks in construction order; unlike farmingBlocks, a repeated add is kept.
     */
    val compostBlocks = ArrayList<Block>()

    /**
     * The drop table name is resolved through pick and wrapped in a one-element list, and
     * respawn.timer is handed to BlockOre.
     */
    fun oreBlock(
        name: String,
        harvest: Int,
        respawn: RSMCConfig.Ores.Config,
        hardness: Float,
        color: Int,
        rockType: RockType = RockType.STONE,
        group: CreativeModeTab = ItemGroups.smithing,
        dropTable: String
    ): RegistryObject<Block> = ItemLibrary.block(name, group) {
        // Properties are built fresh on each call because the first argument of m_60913_ is this
        // ore's own hardness.
        val properties = BlockBehaviour.Properties.m_60939_(Material.f_76278_).apply {
            m_60918_(SoundType.f_56742_)
            m_60913_(hardness, 10000f)
            m_60999_()
        }
        BlockOre(
            properties,
            respawn.timer,
            listOf(pick(dropTable)),
            rockType
        ).harvestTool(HarvestTool.Type.PICKAXE, harvest).tint(color).renderType { RenderType.m_110457_() }
    }

    /**
     * Forwards with RockType.STONE and ItemGroups.smithing, the same values as the first
     * overload's defaults.
     */
    fun oreBlock(
        name: String,
        harvest: Int,
        config: RSMCConfig.Ores.Config,
        hardness: Float,
        color: Int,
        dropTable: String
    ): RegistryObject<Block> =
        oreBlock(name, harvest, config, hardness, color, RockType.STONE, ItemGroups.smithing, dropTable)

    /**
     * No creative tab is passed here, unlike the other factories; properties default to the shared
     * plantProperties.
     */
    fun farming(name: String, color: BlockColorDelegate, properties: BlockBehaviour.Properties = plantProperties, fluidState: FluidState? = null): RegistryObject<Block> =
        ItemLibrary.block(name) {
            BlockFarming(properties, fluidState).harvestTool(HarvestTool.Type.AXE).tint(color)
                .renderType {
                    return@renderType RenderType.m_110457_()
                }.apply {
                    // apply returns the block itself, so the registered block is the same instance
                    // stored in farmingBlocks.
                    farmingBlocks.add(this)
                }
        }

    /**
     * The harvest level is fixed at 2 for all solid storage blocks.
     */
    fun solidStorageBlock(name: String, group: CreativeModeTab, color: Int): RegistryObject<Block> = ItemLibrary.block(name, group) {
        BlockStorage(solidStorageProps)
            .harvestTool(HarvestTool.Type.PICKAXE, 2).tint(color).renderType { RenderType.m_110451_() }
    }

    fun translucentStorageBlock(name: String, group: CreativeModeTab, color: Int): RegistryObject<Block> =
        ItemLibrary.block(name, group) {
            BlockStorage(
                translucentStorageProps
            ).harvestTool(HarvestTool.Type.PICKAXE, 2).tint(color).renderType { RenderType.m_110466_() }
        }

    /**
     * Compost blocks are plain Block instances; also records each one while still returning it.
     */
    fun compost(name: String): RegistryObject<Block> = ItemLibrary.block(name, ItemGroups.farming) {
        Block(compostProperties).also { compostBlocks.add(it) }
    }
}
