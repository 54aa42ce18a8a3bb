/*
 * Builds everything for one rune tier from a single tier value: skill levels, experience and
 * thresholds are derived from it, and registration of the altar blocks, items and world feature is
 * handed to a RuneItemKitRegister. The public getters read back whatever that register holds.
 * postInit then adds skill-guide entries for the rune, the orb and each multiple-rune threshold,
 * and sets item values that tie the talisman and orb to the rune.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRuneAltar
import com.teltavel.rsmc.block.BlockRuneAltarRuins
import com.teltavel.rsmc.block.BlockRuneRift
import com.teltavel.rsmc.block.BlockRuneWisp
import com.teltavel.rsmc.component1
import com.teltavel.rsmc.component2
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.material.Material

/**
 * One kit per rune type. 1/tierValue is passed to ItemKit as its second argument, so a tier of 2.0
 * passes 0.5.
 */
class RuneItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    val biomes: Array<ResourceKey<Biome>>,
    val dimensionData: RunecraftingDimensionData,
    val reductionChance: Float
) : ItemKit(name, 1f / tierValue.toFloat()) {
    /**
     * Triangular in the tier: tier 2.0 gives 2*3/2 - 1 = 2, and tier 1.0 gives 0.
     */
    val level = (tierValue * (tierValue + 1) / 2).toInt() - 1
    val exp = tierValue * 0.5 + 4.5
    /**
     * Tier 2.0 gives (2 - 1) * 4 = 4.
     */
    val usageLevel = ((tierValue - 1) * 4).toInt()
    @JvmField
    internal val multipleLevel = (tierValue * tierValue).toInt() + 10
    /**
     * Integer division, so levels 0 to 19 need 1 stone and levels 20 to 39 need 2.
     */
    val animaStonesRequired = (level / 20) + 1
    /**
     * Declared after the derived values because Kotlin initialises properties in order. The altar
     * supplier reads level, exp and multipleLevel.
     */
    private val register = RuneItemKitRegister(name, this)

    /**
     * Each getter calls get() on the register's holder every time and keeps no copy of its own.
     */
    val ruins: BlockRuneAltarRuins get() = register.ruins.get()
    val altar: BlockRuneAltar get() = register.altar.get()
    val wisp: BlockRuneWisp get() = register.wisp.get()
    val rift: BlockRuneRift get() = register.rift.get()
    val rune: Item get() = register.rune.get()
    val talisman: ItemTalisman get() = register.talisman.get()
    val orb: Item get() = register.orb.get()
    val feature: Feature<NoneFeatureConfiguration> get() = register.feature.get()

    /**
     * The guide unlocks at the kit's level. Its text is a description line followed by one
     * translated name for each biome in biomes, with each key built from the biome location's
     * namespace and path.
     */
    private fun addGuide(category: String, stack: ItemStack, skill: SkillBase) {
        val guide = TitledItemGuide(
            level,
            stack,
            TranslatableComponent("guide.${skill.name}.$category.notification", stack.m_41786_()),
            listOf(
                TranslatableComponent("guide.${skill.name}.$category.description", stack.m_41786_()),
            ) + biomes.map { biome ->
                val (namespace, path) = biome.m_135782_()
                TranslatableComponent("biome.$namespace.$path")
            }
        )
        skill.skillGuide.addGuide(guide, "guide.${skill.name}.$category.category")
    }

    override fun postInit() {
        addGuide("runes", rune.stack, Skills.RUNECRAFTING)
        multipleRuneGuides()
        addGuide("orbs", orb.stack, Skills.MAGIC)
        // The talisman is valued at ten runes. The orb is valued at nine tenths of an uncharged
        // orb plus 32 of this rune and 4 cosmic runes.
        ItemValues.builtin {
            talisman += rune * 10
            orb += (ItemLibrary.item_orb_uncharged.get() + rune * 32 + ItemLibrary.Rune.cosmic.rune * 4) * 9 / 10
        }
    }

    /**
     * Adds one guide for every multiple of multipleLevel up to 300. With multipleLevel 14, 300/14
     * = 21 guides: level 14 shows 2 runes, level 28 shows 3, and so on. When multipleLevel is
     * above 300 the range 1..0 is empty and no guide is added.
     */
    private fun multipleRuneGuides() {
        (1..300 / multipleLevel).forEach {
            val stack = rune.stack(it + 1)

            TitledItemGuide(
                multipleLevel * it,
                stack,
                TranslatableComponent("guide.runecrafting.multiple_runes.notification", it + 1, stack.m_41786_()),
                listOf(
                    TranslatableComponent("guide.runecrafting.multiple_runes.description", it + 1, stack.m_41786_())
                )
            ).also { guide ->
                Skills.RUNECRAFTING.skillGuide.addGuide(guide, "guide.runecrafting.multiple_runes.category")
            }
        }
    }

    companion object {
        /**
         * One shared instance serves the altar block of every kit.
         */
        @JvmField
        val RUNE_ALTAR_PROPERTIES: BlockBehaviour.Properties = BlockBehaviour.Properties
            .m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(-1f, 10000f).m_60955_()

        /**
         * Matches the altar properties except for one extra call that supplies a constant 15.
         */
        @JvmField
        val RUNE_ALTAR_RUINS_PROPERTIES: BlockBehaviour.Properties = BlockBehaviour.Properties
            .m_60939_(Material.f_76278_).m_60953_ { 15 }.m_60918_(SoundType.f_56742_)
            .m_60913_(-1f, 10000f).m_60955_()
    }
}
