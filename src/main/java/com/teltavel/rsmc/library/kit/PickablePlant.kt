package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraftforge.registries.RegistryObject

/**
 * A bush or fruit tree: its farming patch, its full leaves (picking them gives [pickDrops] for
 * Farming at [level] and [experience], and leaves picked leaves that grow back) and its picked
 * leaves. [harvestDrops] is the patch's harvest table; [tinting] tints the full and picked leaves.
 */
class PickablePlant(
    val level: Int,
    val experience: Double,
    pickDrops: List<DropPicker>,
    val harvestDrops: List<DropPicker>,
    farmingName: String,
    leavesName: String,
    pickedName: String,
    plantColor: BlockColorDelegate,
    fullLeaves: (BlockBehaviour.Properties, SkillRequirements, List<DropPicker>, () -> Block) -> Block,
    pickedLeaves: (BlockBehaviour.Properties, () -> Block) -> Block,
    leavesProperties: BlockBehaviour.Properties,
    plantProperties: BlockBehaviour.Properties = ItemFactories.plantProperties,
    tinting: (Block?, Block?) -> Unit,
) {
    /**
     * Shared by the full leaves and the guide, so both show the same level and experience.
     */
    val requirements: SkillRequirements = SkillRequirements().require(Skills.FARMING, level, experience)

    val farming: RegistryObject<Block> = ItemFactories.farming("block_$farmingName", plantColor, plantProperties)
    /**
     * Each leaves block gets a supplier of the other rather than the block itself, because picked
     * is not yet assigned when this runs and neither block may be built yet.
     */
    val full: RegistryObject<Block> = ItemLibrary.block("block_$leavesName", ItemGroups.farming) {
        // tinting gets the full leaves first with null second, and the picked leaves below pass
        // the reverse.
        fullLeaves(leavesProperties, requirements, pickDrops) { picked.get() }.also { tinting(it, null) }
    }
    val picked: RegistryObject<Block> = ItemLibrary.block("block_$pickedName", ItemGroups.farming) {
        pickedLeaves(leavesProperties) { full.get() }.also { tinting(null, it) }
    }

    fun postInit() {
        Guides.builtin {
            // Reads the full leaves' registry entry, so call this only after the blocks are
            // registered.
            addGuidesFromRequirements(full.get().getStack(), requirements, "farming.picking")
        }
    }
}
