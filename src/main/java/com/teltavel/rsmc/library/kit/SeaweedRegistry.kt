/*
 * Creates the registrations for one seaweed tier, each with an id built from the tier name: a
 * farming block on the shared seaweed properties, the plant block, a tinted seed and a plain
 * harvest item in the farming group.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockPlantSeaweed
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.CropColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType

import net.minecraft.client.renderer.RenderType
import net.minecraft.world.item.Item
import net.minecraft.world.level.material.Fluids

internal class SeaweedRegistry(name: String, kit: SeaweedItemKit) {
    val farming = ItemFactories.farming("block_farming_plant_$name", color = CropColor, properties = SeaweedItemKit.seaweedProps, fluidState = Fluids.f_76193_.m_76145_())

    val plant = ItemLibrary.block("block_plant_$name", ItemGroups.farming) {
        // The plant block gets one list entry, the "crop.$name" pick, and sets its render type
        // through the renderType helper.
        BlockPlantSeaweed(SeaweedItemKit.seaweedProps, listOf("crop.$name".pick())).renderType { RenderType.m_110463_() }
    }

    /**
     * The kit is still being constructed here. Only color is read, and it is assigned before
     * this registry is built.
     */
    val seed = ItemLibrary.seed("item_seed_$name", color = kit.color)

    val harvest = ItemLibrary.item("item_$name") { Item(Item.Properties().m_41491_(ItemGroups.farming)) }

}
