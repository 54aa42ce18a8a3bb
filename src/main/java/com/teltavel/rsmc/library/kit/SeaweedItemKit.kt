/*
 * Registers one seaweed crop tier and derives its farming numbers from tierValue. Construction
 * builds a SeaweedRegistry that holds the four registrations, and the getters read from it on each
 * access. postInit records the plant's break requirement and the seed and harvest values, so it
 * needs those registrations to resolve. getPlantData bundles the same level and scaled experience
 * for the underwater seaweed patch.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockPlantSeaweed
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.library.kit.provider.SeedProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.environment.UnderwaterEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.SeaweedPatch
import com.teltavel.rsmc.skill.farming.data.StaticPlantData
import com.teltavel.rsmc.world.gen.feature.crop.SeaweedFeature

import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

class SeaweedItemKit(name: String, val tierValue: Double, val color: Int) : ItemKit(name, 1F/tierValue.toFloat()), SeedProvider, HarvestProvider {

    /**
     * The level is truncated, so tier 2.5 gives (1.5 * 10) = 15 and tier 1 gives 0.
     */
    val level = ((tierValue - 1) * 10).toInt()

    val experience = tierValue * 9.0

    /**
     * This is declared after the constructor vals, so color is already set when the registry reads
     * it.
     */
    private val register = SeaweedRegistry(name, this)

    companion object {
        // The farming block and the plant block in the registry share these properties, so a
        // change here affects both.
        val seaweedProps = BlockBehaviour.Properties.m_60939_(Material.f_76300_)
            .m_60918_(SoundType.f_56740_).m_60913_(0.5f, 10000.0f).m_60910_().m_60977_()
    }

    override fun postInit() {
        BreakRequirements.builtin {
            set(plant.m_5456_(), SkillRequirements().require(Skills.FARMING, level, experience))
        }
        ItemValues.builtin {
            // The seed value is the tier times 16, truncated, so tier 2.5 adds 40; the harvest
            // line below derives its value from seed divided by four.
            seed += (tierValue * 16).toInt()
            harvest += seed / 4
        }
    }

    val farming: Block
        get() = register.farming.get()

    val plant: BlockPlantSeaweed
        get() = register.plant.get()

    override val seed: Item
        get() = register.seed.get()

    override val harvest: Item
        get() = register.harvest.get()

    fun getFeature(): SeaweedFeature = SeaweedFeature

    /**
     * Both requirements scale the same experience: at tier 2.5 (22.5) they ask for 11.25 and
     * 112.5.
     */
    fun getPlantData(): StaticPlantData = StaticPlantData(23, 6, seed, farming, getFeature(),
        SkillRequirements().require(Skills.FARMING, level, experience / 2.0),
        SkillRequirements().require(Skills.FARMING, level, experience * 5.0), 6000, 0.1, SeaweedPatch,
        UnderwaterEnvironment
    )
}
