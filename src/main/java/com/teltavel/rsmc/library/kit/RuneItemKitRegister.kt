/*
 * Registers the world objects for one rune kit. Each name is built from the kit's name, and each
 * supplier builds a block, item or altar-ruins feature that keeps a reference back to the kit. The
 * properties hold whatever ItemLibrary.block, ItemLibrary.item and FeatureLibrary.register return,
 * and RuneItemKit calls get() on them.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRuneAltar
import com.teltavel.rsmc.block.BlockRuneAltarRuins
import com.teltavel.rsmc.block.BlockRuneRift
import com.teltavel.rsmc.block.BlockRuneWisp
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature

import net.minecraft.client.renderer.RenderType
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

@Suppress("UNUSED")
class RuneItemKitRegister(
    name: String,
    kit: RuneItemKit
) {
    val ruins = ItemLibrary.block("block_rune_altar_ruins_$name", ItemGroups.runecrafting) {
        BlockRuneAltarRuins(kit, RuneItemKit.RUNE_ALTAR_RUINS_PROPERTIES)
    }

    val altar = ItemLibrary.block("block_rune_altar_$name", ItemGroups.runecrafting) {
        // Tier 2.0 gives a Runecrafting requirement of level 2 with 5.5 experience.
        val craftingRequirements = SkillRequirements().require(Skills.RUNECRAFTING, kit.level, kit.exp)
        // The charging experience is level + 10, so tier 2.0 gives a Magic requirement of level 2
        // with 12.0.
        val chargingRequirements = SkillRequirements().require(Skills.MAGIC, kit.level, kit.level + 10.0)
        BlockRuneAltar(
            RuneItemKit.RUNE_ALTAR_PROPERTIES,
            craftingRequirements,
            kit.multipleLevel,
            chargingRequirements,
            kit
        ).renderType { RenderType.m_110463_() }
    }

    val wisp = ItemLibrary.block("block_wisp_$name", ItemGroups.runecrafting) {
        BlockRuneWisp(kit)
    }

    /**
     * This name puts the kit name first, unlike the other blocks, which put it last.
     */
    val rift = ItemLibrary.block("${name}_rift", ItemGroups.runecrafting) {
        BlockRuneRift(BlockBehaviour.Properties.m_60939_(Material.f_76278_), kit)
    }

    val rune = ItemLibrary.item("item_rune_$name") { Item(Item.Properties()) }

    val talisman = ItemLibrary.item("item_talisman_$name") { ItemTalisman(kit) }

    val orb = ItemLibrary.item("item_orb_$name") {
        Item(Item.Properties())
    }

    /**
     * The ruins feature receives the kit itself.
     */
    val feature = FeatureLibrary.register("rune_altar_ruins_$name") {
        RuneAltarRuinsFeature(kit)
    }
}
