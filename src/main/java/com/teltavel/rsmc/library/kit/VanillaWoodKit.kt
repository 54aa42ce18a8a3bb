/*
 * Builds a kit around one vanilla wood set by registering a log generator block and, after init,
 * filling in break requirements, item values, firemaking data and guide entries. The constructor
 * creates a Register, which declares a "<name>_<type>_gen" block that copies the vanilla log's
 * properties and refers to the sapling. postInit gives the generator's item a fixed woodcutting
 * requirement and derives each family member's value from the common log value. It also copies the
 * common log's firemaking entry and adds guides only for requirements that are present. logGen
 * reads the registered entry through get(), so it is only usable once that entry exists.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.item.breakRequirement
import com.teltavel.rsmc.item.firemaking
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.values.BuiltinValues
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.util.getFence
import com.teltavel.rsmc.util.getFenceGate
import com.teltavel.rsmc.util.getSign
import net.minecraft.data.BlockFamily
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour

public class VanillaWoodKit(name: String, public val log: Block, public val sapling: Block, public val wood: Block, public val strippedLog: Block, public val strippedWood: Block, public val family: BlockFamily, public val boat: Item? = null, type: String = "log"): ItemKit(name, 1.0f) {
    private val register = Register(name, type, this)

    public val planks: Block
        get() = this.family.baseBlock

    public val logGen: BlockLogGen
        get() = this.register.log_gen.get()

    override fun postInit() {
        builtin(BreakRequirements) {
            set(logGen.asItem(), logBreakRequirement)
        }

        builtin(ItemValues) { _ ->
            log += ItemLibrary.Wood.common.log
            val multiplier = BuiltinValues.multiplier
            // Wood and stripped wood are valued at four thirds of a log, scaled by the multiplier.
            wood += log * 4 * multiplier / 3
            strippedLog += log
            strippedWood += strippedLog * 4 * multiplier / 3

            // Each plank is worth a quarter of a log. Fence gates, fences and signs combine planks
            // with sticks, and a boat is five planks, each scaled by the multiplier.
            family.baseBlock += log * multiplier / 4
            getFenceGate(family) += (family.baseBlock * 2 + Items.STICK * 4) * multiplier
            getFence(family) += (family.baseBlock * 4 + Items.STICK * 2) * multiplier / 3
            getSign(family) += (family.baseBlock * 6 + Items.STICK) * multiplier / 3
            boat += family.baseBlock * 5 * multiplier
        }

        // Each vanilla log shares the common log's firemaking entry, and the guide block below
        // reads it back.
        log.firemaking = ItemLibrary.Wood.common.log.firemaking

        builtin(Guides) {
            val requirements = logGen.breakRequirement

            if (requirements != null) {
                addGuidesFromRequirements(
                    log.stack,
                    requirements,
                    "woodcutting.logs.vanilla"
                )
            }

            val firemakingRequirements = log.firemaking?.requirements

            if (firemakingRequirements != null) {
                addGuidesFromRequirements(
                    log.stack,
                    firemakingRequirements,
                    "firemaking.logs"
                )
            }
        }
    }

    private class Register(
        name: String,
        type: String,
        kit: VanillaWoodKit
    ) {
        val log_gen = ItemLibrary.block("${name}_${type}_gen", ItemGroups.fletching) {
            // The generator drops from the "log.vanilla.$name" table and takes the sapling as a
            // function reference rather than as a block value.
            BlockLogGen(BlockBehaviour.Properties.copy(kit.log), BlockAnimateTick.empty, listOf(pick("log.vanilla.$name")), kit::sapling)
        }
    }

    companion object {
        /**
         * One requirement object is shared by every kit: woodcutting level 0, with 20.0 as the
         * third argument.
         */
        private val logBreakRequirement = SkillRequirements().require(Skills.WOODCUTTING, 0, 20.0)
    }
}
