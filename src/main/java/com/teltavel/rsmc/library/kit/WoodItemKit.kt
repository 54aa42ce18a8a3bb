/*
 * Builds one wood tier from a single tierValue: the constructor derives levels, experience,
 * durability, burn time and hardness, and a WoodItemKitRegister declares every block and item
 * under the name. The getters call get() on those registry entries, so they only work once
 * registration has produced the objects. postInit then feeds the same numbers into builtin data in
 * order: item values, bow stats, construction pieces, break requirements and guides. The companion
 * holds block property builders that the register reuses.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.behavior.WoodParticles
import com.teltavel.rsmc.item.firemaking
import com.teltavel.rsmc.item.getBreakRequirement
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.item.colors.BowColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.SeedProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.farming.data.WoodTreeData
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject
import kotlin.math.ceil

/**
 * tierValue drives every derived stat below, and ItemKit receives its reciprocal, 0.5 at tier 2.0;
 * featureSupplier is handed this kit when the tree feature is built.
 */
class WoodItemKit(
    name: String,
    val tierValue: Double,
    light: Int,
    val colors: Pair<Int, Int>,
    compost: RegistryObject<Block>,
    internal val featureSupplier: (WoodItemKit) -> RSMCTreeFeature,
    particles: WoodParticles = WoodParticles.empty,
    material: Material = ItemLibrary.material_hard_wood
) : ItemKit(name, 1f / tierValue.toFloat()), SeedProvider {
    /**
     * Worked at tierValue 2.0: level 15, experience (10 + 15) * 2 = 50, maxUses 4 * 2 * 50 = 400,
     * usageLevel 7, harvestLevel 1, burnTime 2400, hardness 6.0. Each toInt truncates, so
     * tierValue 1.0 gives level, usageLevel and harvestLevel 0.
     */
    val level = ((tierValue - 1.0) * 15.0).toInt()
    val experience = (tierValue * 5 + 15.0) * tierValue
    val maxUses: Int = ((tierValue + 2) * tierValue * 50 ).toInt()
    val usageLevel: Int = ((tierValue - 1.0) * 7.5).toInt()
    internal val harvestLevel: Int = (tierValue - 1.0).toInt()
    internal val burnTime: Int = (tierValue * 1200).toInt()
    internal val hardness: Float = (tierValue * 3.0).toFloat()

    /**
     * Receives this kit while it is still being constructed; the register's block and item
     * factories read the derived stats back from it when they run.
     */
    private val register = WoodItemKitRegister(name, this, material, particles, light, compost)

    val log_gen get() = register.log_gen.get()
    val log get() = register.log.get()
    val strippedLog get() = register.strippedLog.get()
    val wood get() = register.wood.get()
    val strippedWood get() = register.strippedWood.get()
    val leaves get() = register.leaves.get()
    val sapling get() = register.sapling.get()
    val planks get() = register.planks.get()
    val fire get() = register.fire.get()
    val bin get() = register.bin.get()
    val farming get() = register.farming.get()

    val slab get() = register.slab.get()
    val stairs get() = register.stairs.get()
    val fence get() = register.fence.get()
    val fence_gate get() = register.fence_gate.get()
    val door get() = register.door.get()

    val altar get() = register.altar.get()

    override val seed get() = register.seed.get()

    val unstrung_shortbow get() = register.unstrung_shortbow.get()
    val unstrung_longbow get() = register.unstrung_longbow.get()

    internal val bowColor = BowColor(colors.first)
    /**
     * Each read builds a new properties object with maxUses and no repair; both bow factories in
     * the register read it.
     */
    internal val bowProps: Item.Properties
        get() {
            return getProps(ItemGroups.rangedWeapons)
                .m_41503_(maxUses)
                .setNoRepair()
        }
    val shortbow get() = register.shortbow.get()
    val longbow get() = register.longbow.get()

    val feature get() = register.feature.get()
    val plantData get() = WoodTreeData(this)

    /**
     * Registers block as a wood construction at the kit level, scaling exp and nails by multiplier
     * and rounding nails up. For example, exp 25, nails 4 and multiplier 1.5 give 37.5 exp and 6
     * nails.
     */
    private fun Constructions.construction(block: Block, exp: Double, nails: Double, multiplier: Double, prefab: Boolean = false) {
        block.addConstruction(
            level, exp * multiplier, "wood",
            ceil(nails * multiplier).toInt(), prefab
        )
    }

    /**
     * Log must receive its value before the stripped, wood and planks values, which are derived
     * from it. At tierValue 2.0 the seed gets 32 and the log 40, so the planks get 40 * 9 / 40 =
     * 9.
     */
    override fun postInit() {
        ItemValues.builtin {
            seed += (tierValue * 16).toInt()
            log += (tierValue * 20).toInt()
            strippedLog += log
            wood += log * 4 / 3
            strippedWood += strippedLog * 4 / 3
            planks += log * 9 / 40
        }
        weapons()
        construction()
        addGuides()
    }

    private fun weapons() {
        EquipmentDetails.builtin {
            this(CombatTypes.ranged) {
                // id is the tier above 1. At tierValue 2.0, shortbow accuracy is 11.197 + 4.1063,
                // truncated to 15, and longbow accuracy truncates to 19; both need ranged level
                // usageLevel.
                val id = (tierValue - 1.0)
                shortbow(WeaponDetails(60, true)) {
                    level(Skills.RANGED, usageLevel)
                    it[EquipmentStats.accuracyRanged] = (id * 11.197 + 4.1063).toInt()
                }

                longbow(WeaponDetails(60, true)) {
                    level(Skills.RANGED, usageLevel)
                    it[EquipmentStats.accuracyRanged] = (id * 13.197 + 6.1063).toInt()
                }
            }
        }
    }

    private fun construction() {
        // Every piece is priced per plank at half the kit experience and 2 nails per tier, so 25
        // exp and 4 nails at tierValue 2.0. A slab then costs 12.5 exp and 2 nails, and a bin
        // costs about 58.3 exp and ceil(9.33) = 10 nails. Only the planks are prefab.
        val expPerPlank = experience * .5
        val nailPerPlank = tierValue * 2.0
        Constructions.builtin {
            construction(planks, expPerPlank, nailPerPlank, 1.0, true)
            construction(slab, expPerPlank, nailPerPlank, 0.5)
            construction(stairs, expPerPlank, nailPerPlank, 1.5)
            construction(fence, expPerPlank, nailPerPlank, 4.0 / 3.0)
            construction(fence_gate, expPerPlank, nailPerPlank, 2.0)
            construction(door, expPerPlank, nailPerPlank, 2.0)
            construction(altar, expPerPlank, nailPerPlank, 1.0)
            construction(bin, expPerPlank, nailPerPlank, 7.0/3.0)
        }
    }

    private fun addGuides() {
        BreakRequirements.builtin {
            // Keyed by what log_gen.m_5456_() returns, with the kit level and experience. The
            // Guides block below then looks up log_gen's requirement.
            this[log_gen.m_5456_()] = SkillRequirements().require(Skills.WOODCUTTING, level, experience)
        }

        Guides.builtin {
            // The woodcutting and firemaking guides are added only when their requirement is
            // non-null; the fire's requirements and both bows are added unconditionally.
            getBreakRequirement(log_gen)?.let {
                addGuidesFromRequirements(getStack(log), it, "woodcutting.logs")
            }

            log.firemaking?.requirements?.let {
                addGuidesFromRequirements(getStack(log), it, "firemaking.logs")
            }
            addGuidesFromRequirements(getStack(fire), fire.requirements, "cooking.fires")
            addEquipmentGuidesForItem(shortbow, "wielding", "guide.ranged.category.shortbows")
            addEquipmentGuidesForItem(longbow, "wielding", "guide.ranged.category.longbows")
        }
    }

    /**
     * SAPLING_PROPERTIES and LEAVES_PROPERTIES are single instances shared by every kit, while
     * logProps, woodProps and conProps build a new builder on each call or read.
     */
    companion object {
        internal val SAPLING_PROPERTIES = BlockBehaviour.Properties.m_60939_(Material.f_76300_)
            .m_60918_(SoundType.f_56740_)
            .m_60910_()
            .m_60977_()

        internal val LEAVES_PROPERTIES = BlockBehaviour.Properties.m_60939_(Material.f_76274_)
            .m_60918_(SoundType.f_56740_)
            .m_60913_(0.3f, 10000.0F)
            .m_60955_()
        internal fun logProps(material: Material, hardness: Float) = woodProps(material)
            .m_60913_(hardness, 10000.0F)
        private fun woodProps(material: Material) = BlockBehaviour.Properties.m_60939_(material)
            .m_60918_(SoundType.f_56736_)
            .m_60999_()

        /**
         * Material and hardness 4.0 are fixed regardless of tier; the register uses these for
         * planks and compost bins.
         */
        internal val conProps get() = logProps(Material.f_76320_, 4.0f)

    }
}
