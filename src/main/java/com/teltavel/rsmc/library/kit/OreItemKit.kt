/*
 * Builds one ore's rock block and ore item, derives its Mining level and experience from
 * tierValue, and later ties them into break requirements, guides and item values. Both entries are
 * registered while the kit is constructed. postInit reads them through getters that call get() on
 * the registry entries, so it must run after registration.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.Props
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/**
 * An ore: its rock (mined for the table "ore.<name>", respawning after a configured time) and the
 * ore it gives. A stone spirit spent per [spiritsRequired] gives one more ore.
 */
class OreItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    harvestLevel: Int,
    hardness: Float,
    respawnTimer: Int,
    val spiritsRequired: Int,
) : ItemKit(name, 1f / tierValue.toFloat()) {
    val level = levelForTier(tierValue)
    /**
     * Experience grows linearly with the tier: a tierValue of 2.0 gives 2.0 * 15 + 2.5 = 32.5.
     */
    val experience = tierValue * 15.0 + 2.5

    /**
     * This object's initializer runs during construction, so the block and item are registered as
     * soon as the kit is made. The block gets the ore config built from name and respawnTimer, and
     * the drop table "ore.$name".
     */
    private val register = object {
        val block = ItemFactories.oreBlock("block_ore_$name", harvestLevel, RSMCConfig.Ores.Config(name, respawnTimer), hardness, color, "ore.$name")
        val item = ItemLibrary.item("item_ore_$name") { Item(Props.smithing).tint(intArrayOf(Colors.gray.dark, color)) }
    }

    val block: Block get() = register.block.get()
    val item: Item get() = register.item.get()

    /** Stone spirits enough for [min] to [max] ores of this kind. */
    fun spirits(min: Int = 1, max: Int = min) =
        ItemLibrary.stoneSpirit.get().drops(min * spiritsRequired, max * spiritsRequired)

    override fun postInit() {
        // The same requirements object goes to both the break rule and the guide, so both show one
        // level and experience.
        val requirements = SkillRequirements().require(Skills.MINING, level, experience)
        BreakRequirements.builtin {
            this[block.m_5456_()] = requirements
        }
        Guides.builtin {
            addGuidesFromRequirements(item.getStack(), requirements, "mining.ores")
        }
        ItemValues.builtin {
            // The value is ten times the tier, truncated: a tierValue of 2.5 gives 25.
            item += (tierValue * 10).toInt()
        }
    }
}
