/*
 * Declares every block, item and tree feature of one wood kit, each through a library factory that
 * takes a registry name and a creation lambda and yields an entry that WoodItemKit reads with
 * get(). The lambdas read stats and shared properties back from the kit. The slab, stairs, fence,
 * gate, door and altar copy the planks block's properties, so their factories can only run after
 * planks exists. All four log variants go through the private log helper, which also attaches
 * firemaking data.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.BlockLog
import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.block.BlockPlanks
import com.teltavel.rsmc.block.BlockPrayerAltar
import com.teltavel.rsmc.block.BlockSapling
import com.teltavel.rsmc.block.BlockTreeLeaves
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.behavior.WoodParticles
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.firemaking
import com.teltavel.rsmc.item.itemhandlers.firemaking.FiremakingData
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.Props
import com.teltavel.rsmc.library.item.colors.FireColor
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.DoorBlock
import net.minecraft.world.level.block.FenceBlock
import net.minecraft.world.level.block.FenceGateBlock
import net.minecraft.world.level.block.SlabBlock
import net.minecraft.world.level.block.StairBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

/**
 * Owned by a single WoodItemKit, which passes itself in during its own construction.
 */
class WoodItemKitRegister(
    name: String,
    private val kit: WoodItemKit,
    private val material: Material,
    private val particles: WoodParticles,
    light: Int,
    compost: RegistryObject<Block>
) {
    /**
     * The generated log drops from the "log.$name" pick list and is harvested with an axe at the
     * kit's harvestLevel, which is 1 at tierValue 2.0.
     */
    val log_gen = ItemLibrary.block("block_log_${name}_gen", ItemGroups.fletching) {
        BlockLogGen(WoodItemKit.logProps(material, kit.hardness), particles.log, kit, listOf("log.$name".pick()))
            .harvestTool(HarvestTool.Type.AXE, kit.harvestLevel)
    }

    /**
     * The lambda must read strippedLog lazily: strippedLog is declared on the next line, so its
     * backing field is still null while this line initializes. The same holds for wood and
     * strippedWood.
     */
    val log = log("block_log_$name") { strippedLog.get() }
    val strippedLog = log("stripped_$name" + "_log")

    val wood = log("${name}_wood") { strippedWood.get() }
    val strippedWood = log("stripped_$name" + "_wood")

    val leaves = ItemLibrary.block("block_leaves_$name", ItemGroups.fletching) {
        BlockTreeLeaves(WoodItemKit.LEAVES_PROPERTIES, particles.leaves, kit)
    }
    val sapling = ItemLibrary.block("block_sapling_$name", ItemGroups.fletching) {
        BlockSapling(WoodItemKit.SAPLING_PROPERTIES, kit, particles.sapling)
    }
    val planks = ItemLibrary.block("block_planks_$name", ItemGroups.fletching) {
        BlockPlanks(WoodItemKit.conProps, particles.planks, light).tint(kit.colors.first)
    }

    /**
     * Uses the kit hardness with a fixed material, a cooking requirement at the kit level,
     * burnTime 2400 at tier 2.0, and (tierValue - 1) / 50, which is 0.02 at tier 2.0.
     */
    val fire = ItemLibrary.block("block_fire_$name") {
        BlockFire(
            WoodItemKit.logProps(Material.f_76320_, kit.hardness).m_60955_(), kit.burnTime,
            SkillRequirements().require(Skills.COOKING, kit.level),
            (kit.tierValue - 1.0) / 50.0, particles.log
        ).tint(FireColor)
    }
    /**
     * compost.get() is called inside the factory, so the compost block must already be created
     * when the bin is built.
     */
    val bin = ItemLibrary.block("block_bin_$name", ItemGroups.farming) {
        BlockCompostBin(WoodItemKit.conProps, particles.planks, compost.get())
            .tint(kit.colors.first)
            .renderType { RenderType.m_110463_() }
    }
    val farming = ItemFactories.farming("block_farming_tree_$name", PlantColor(kit.colors.first, kit.colors.second))

    /**
     * Each of these copies the planks' properties through planks.get() and is tinted with the
     * kit's first color.
     */
    val slab = ItemLibrary.block("block_slab_$name", ItemGroups.fletching) {
        SlabBlock(BlockBehaviour.Properties.m_60926_(planks.get())).tint(kit.colors.first)
    }
    val stairs = ItemLibrary.block("block_stairs_$name", ItemGroups.fletching) {
        StairBlock({ planks.get().m_49966_() }, BlockBehaviour.Properties.m_60926_(planks.get())).tint(kit.colors.first)
    }
    val fence = ItemLibrary.block("block_fence_$name", ItemGroups.fletching) {
        FenceBlock(BlockBehaviour.Properties.m_60926_(planks.get())).tint(kit.colors.first)
    }
    val fence_gate = ItemLibrary.block("block_fence_gate_$name", ItemGroups.fletching) {
        FenceGateBlock(BlockBehaviour.Properties.m_60926_(planks.get())).tint(kit.colors.first)
    }
    val door = ItemLibrary.block("block_door_$name", ItemGroups.fletching) {
        DoorBlock(BlockBehaviour.Properties.m_60926_(planks.get())).tint(kit.colors.first)
    }
    val altar = ItemLibrary.block("block_prayer_altar_$name", ItemGroups.fletching) {
        BlockPrayerAltar(BlockBehaviour.Properties.m_60926_(planks.get())).tint(kit.colors.first)
    }

    /**
     * The seed is registered directly, so the first color is read while the register is being
     * constructed.
     */
    val seed: RegistryObject<Item> = ItemLibrary.seed("item_tree_seed_$name", kit.colors.first)

    val unstrung_shortbow = ItemLibrary.item("item_unstrung_shortbow_$name") {
        Item(Props.fletching).tint(kit.colors.first)
    }
    val unstrung_longbow = ItemLibrary.item("item_unstrung_longbow_$name") {
        Item(Props.fletching).tint(kit.colors.first)
    }
    /**
     * Each bow reads kit.bowProps, so each gets its own builder carrying maxUses; the shortbow
     * passes 3.0f and 48, the longbow 4.0f and 60.
     */
    val shortbow = ItemLibrary.item("item_shortbow_$name") {
        ItemDecoratableProjectileLauncher(kit.bowProps, ProjectileType.ARROW, 3.0f, 48)
            .tint(kit.bowColor)
    }
    val longbow = ItemLibrary.item("item_longbow_$name") {
        ItemDecoratableProjectileLauncher(kit.bowProps, ProjectileType.ARROW, 4.0f, 60)
            .tint(kit.bowColor)
    }
    /**
     * Named after the kit's materialName; the feature itself comes from the kit's featureSupplier,
     * called with the kit.
     */
    val feature = FeatureLibrary.register("tree_${kit.materialName}") { kit.featureSupplier(kit) }

    /**
     * Builds a BlockLog with the kit hardness and gives it firemaking data requiring the kit level
     * and 1.25 times the kit experience, 62.5 at tier 2.0. strippedBlock stays null for the
     * stripped variants.
     */
    private fun log(name: String, strippedBlock: (() -> Block)? = null) =
        ItemLibrary.block(name, ItemGroups.fletching) {
            val log = BlockLog(WoodItemKit.logProps(material, kit.hardness), particles.log, strippedBlock)
            log.firemaking = FiremakingData(SkillRequirements().require(Skills.FIREMAKING, kit.level, kit.experience * 1.25), kit)
            log
        }
}
