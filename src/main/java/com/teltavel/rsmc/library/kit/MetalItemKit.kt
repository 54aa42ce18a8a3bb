/*
 * Defines one metal tier's kit: it derives level, experience, tool stats and uses from a single
 * tier value, and exposes every block and item of that metal through getters that resolve entries
 * held by a MetalItemRegistry. The registry is created once in the constructor, and each getter
 * looks up its entry again on every access. postInit then wires the kit into shared data through
 * builtin blocks: item values, constructions, a drop table for leg armor, tool setup, equipment
 * stats and skill guides. The grouped arrays and lists are rebuilt on each call and only collect
 * items the kit already holds.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockBurner
import com.teltavel.rsmc.block.BlockRange
import com.teltavel.rsmc.block.BlockStatuette
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.model.armor.EquipmentRendererSet
import com.teltavel.rsmc.item.model.armor.GenericArmorModelSet
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.provider.ArmorSetProvider
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.library.kit.provider.RawResourceProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import kotlin.math.ceil

/**
 * The item-kit base receives the reciprocal of the tier, so tier 2.0 passes 0.5f and higher tiers
 * give smaller values. specialAttacks is a function of the finished kit and is only invoked in
 * registerEquipment.
 */
class MetalItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    after: List<Any>,
    woodColor: Int = Colors.Wood.oak.first,
    equipmentRenderers: EquipmentRendererSet = GenericArmorModelSet,
    maxUsesMultiplier: Int = 1,
    private val specialAttacks: (MetalItemKit) -> Map<Item, SpecialAttack> = { mapOf() }
) : ItemKit(name, 1f / tierValue.toFloat()), ArmorSetProvider, RawResourceProvider, LevelAndExpProvider {
    // level, maxUses and usageLevel come from tier helpers whose formulas sit outside this class.
    override val level = levelForTier(tierValue)
    // The multiplier scales the tier's base uses; the default of 1 leaves them unchanged.
    @JvmField internal val maxUses = maxUsesForTier(tierValue) * maxUsesMultiplier
    @JvmField internal val usageLevel = usageLevelForTier(tierValue)
    // Linear in tier: tier 1.0 gives 10.0 and tier 2.0 gives 25.0.
    override val experience = tierValue * 15.0 - 5.0
    // Truncates before adding, so tier 2.5 gives harvest level 3.
    @JvmField internal val harvestLevel = tierValue.toInt() + 1
    // Tier 1.0 gives 5.0f, and each extra tier step adds 1.5f.
    @JvmField internal val efficiency = tierValue.toFloat() * 1.5f + 3.5f
    // Created during construction, so materialName and the other base-class state must already be
    // set when this line runs.
    private val register = MetalItemRegistry(name, this, woodColor, after, equipmentRenderers)
    // Drop-table key that postInit fills with the platelegs/plateskirt table.
    val legsTable: String = "item.${materialName}_legs"

    // Each block getter calls get() on its registry entry at access time instead of caching the
    // block.
    val storage_block: Block get() = register.storage_block.get()
    val burner: BlockBurner get() = register.burner.get()
    val statuette: BlockStatuette get() = register.statuette.get()
    val range: BlockRange get() = register.range.get()
    val blocks get() = arrayOf(storage_block, burner, statuette, range)

    val bar: Item get() = register.bar.get()
    val scrap: Item get() = register.scrap.get()
    val links: Item get() = register.links.get()
    val nails: ItemNail get() = register.nails.get()
    // The bar acts as this kit's raw resource for providers that ask for one.
    override val rawResource get() = bar
    val smithingItems get() = arrayOf(bar, links, nails)

    val arrowhead: Item get() = register.arrowhead.get()
    val unfinished_bolt: Item get() = register.unfinished_bolt.get()
    val dart_tip: Item get() = register.dart_tip.get()
    val javelin_head: Item get() = register.javelin_head.get()
    val limbs: Item get() = register.limbs.get()
    val unstrung_crossbow: Item get() = register.unstrung_crossbow.get()
    val fletchingItems
        get() = arrayOf(
            arrowhead,
            unfinished_bolt,
            dart_tip,
            javelin_head,
            limbs,
            unstrung_crossbow
        )

    // Tool Kit
    val toolSet get() = register.tools
    // Tool getters read from the registry's tool set, which receives its own postInit call during
    // the kit's postInit.
    val hammer get() = toolSet.hammer
    val spade get() = toolSet.spade
    val hatchet get() = toolSet.hatchet
    val pickaxe get() = toolSet.pickaxe
    val hoe get() = toolSet.hoe

    // Kept for existing callers; toolSet.items returns the same array.
    @Deprecated("", ReplaceWith("toolSet.items"))
    val tools get() = toolSet.items

    // Weapons
    val dagger: ItemDecoratableMeleeWeapon get() = register.dagger.get()
    val claw: ItemDecoratableMeleeWeapon get() = register.claw.get()
    val mace: ItemDecoratableMeleeWeapon get() = register.mace.get()
    val sword: ItemDecoratableMeleeWeapon get() = register.sword.get()
    val scimitar: ItemDecoratableMeleeWeapon get() = register.scimitar.get()
    val battleaxe: ItemDecoratableMeleeWeapon get() = register.battleaxe.get()
    val warhammer: ItemDecoratableMeleeWeapon get() = register.warhammer.get()
    val greatsword: ItemDecoratableMeleeWeapon get() = register.greatsword.get()
    val weapons get() = arrayOf(dagger, claw, mace, sword, scimitar, battleaxe, warhammer, greatsword)

    // Armor
    val boots: ItemArmor get() = register.standardArmor.boots
    val plateskirt: ItemArmor get() = register.standardArmor.legs
    val chainmail: ItemArmor get() = register.standardArmor.body
    val helmet: ItemArmor get() = register.standardArmor.head
    val gauntlets: ItemArmor get() = register.standardArmor.gloves
    val shield: ItemDecoratableMeleeWeapon get() = register.standardArmor.shield
    val platecape: ItemCape get() = register.standardArmor.cape

    val platelegs: ItemArmor get() = register.platelegs.get()
    val chestplate: ItemArmor get() = register.chestplate.get()
    val full_helmet: ItemArmor get() = register.full_helmet.get()

    val defender: ItemDecoratableMeleeWeapon get() = register.defender.get()

    // This set uses platelegs and the open helmet, unlike skirtSet and legsSet, which both use
    // full_helmet.
    override val armorSet get() = ArmorSet(boots, platelegs, chestplate, helmet, gauntlets, shield, platecape)

    // Matches legsSet except for the leg slot, where it uses the plateskirt.
    val skirtSet
        get() = listOf(
            boots,
            plateskirt,
            chestplate,
            full_helmet,
            gauntlets,
            platecape,
            shield
        )

    val legsSet
        get() = listOf(
            boots,
            platelegs,
            chestplate,
            full_helmet,
            gauntlets,
            platecape,
            shield
        )

    // Covers all ten armor pieces, including both leg variants, both helmets and chainmail, which
    // the armor sets leave out.
    val armorItems: Array<Item>
        get() = arrayOf(
            boots,
            platelegs,
            plateskirt,
            chestplate,
            chainmail,
            helmet,
            full_helmet,
            gauntlets,
            shield,
            platecape
        )

    // Ammo
    val arrow: ItemAmmo get() = register.arrow.get()
    val bolt: ItemAmmo get() = register.bolt.get()
    val dart: ItemThrown get() = register.dart.get()
    val throwing_knife: ItemThrown get() = register.throwing_knife.get()
    val javelin: ItemThrown get() = register.javelin.get()
    val crossbow: ItemDecoratableProjectileLauncher get() = register.crossbow.get()

    val rangedItems get() = arrayOf(arrow, bolt, dart, throwing_knife, javelin, crossbow)

    // Each block below runs against its own builtin target, and registerEquipment and
    // registerGuides run last, after the tool set's postInit.
    override fun postInit() {
        builtin(ItemValues) {
            // One storage block is valued at nine bars.
            storage_block += bar * 9
        }

        builtin(Constructions) {
            // All four blocks share the same level, XP and cost. Tier 1.0 gives 100 XP and
            // ceil(4.0) = 4, and tier 1.3 gives ceil(5.2) = 6. Only the storage block passes true
            // for showing in the guide.
            addConstruction(
                storage_block,
                level,
                experience * 10,
                "metals",
                ceil(tierValue * 4).toInt(),
                showInGuide = true
            )

            // The burner, statuette and range pass false in the position where the storage block
            // names showInGuide.
            addConstruction(
                burner,
                level,
                experience * 10,
                "metals",
                ceil(tierValue * 4).toInt(),
                false
            )
            addConstruction(
                statuette,
                level,
                experience * 10,
                "metals",
                ceil(tierValue * 4).toInt(),
                false
            )
            addConstruction(
                range,
                level,
                experience * 10,
                "metals",
                ceil(tierValue * 4).toInt(),
                false
            )
        }

        // Equal weights give platelegs and plateskirt the same chance from this table.
        builtin(DropTables) {
            val builder = DropTables.Builder().apply {
                weighted(platelegs, 1f)
                weighted(plateskirt, 1f)
            }

            // Stored under legsTable, so the key built in the constructor and this entry must
            // match.
            this[legsTable] = builder.table
        }

        toolSet.postInit()

        registerEquipment()
        registerGuides()
    }

    private fun registerEquipment() {
        // Both combat types receive the same statId and the same attack map, built once from
        // specialAttacks.
        builtin(EquipmentDetails) {
            // Tier 1.0 maps to a stat id of 0. The ranged accuracy bonus is this times 5,
            // truncated, e.g. tier 2.5 gives 7.
            val statId = tierValue - 1.0
            val helper = StatHelper(statId, CombatTypes.melee)
            val attacks = specialAttacks(this@MetalItemKit)

            invoke(CombatTypes.ranged, MetalRangedCombat(this@MetalItemKit, attacks, statId))
            // Melee gets a mutable copy of the map, so changes made there don't reach the map
            // given to ranged.
            invoke(CombatTypes.melee, MetalMeleeCombat(this@MetalItemKit, attacks.toMutableMap(), helper, statId))
        }
    }

    private fun registerGuides() {
        // Burner and range guides come from their own requirement data. The sword and chestplate
        // stand for the whole material's weapons and armor, while the warhammer and ranged items
        // get guides of their own.
        builtin(Guides) {
            addGuidesFromRequirements(
                burner.stack,
                burner.lightRequirements,
                "firemaking.burners"
            )
            addGuidesFromRequirements(
                range.stack,
                range.requirements,
                "cooking.ranges"
            )

            addEquipmentGuidesForMaterial(
                sword,
                "metal.${materialName}",
                "wielding",
                "guide.category.metal.weapons"
            )
            addEquipmentGuidesForMaterial(
                chestplate,
                "metal.${materialName}",
                "armor",
                "guide.category.metal.armor"
            )

            addEquipmentGuidesForItem(
                warhammer,
                "wielding",
                "guide.category.metal.weapons"
            )

            addEquipmentGuidesForItem(
                crossbow,
                "wielding",
                "guide.ranged.category.crossbows"
            )
            addEquipmentGuidesForItem(
                arrow,
                "wielding",
                "guide.ranged.category.ammunition"
            )
            addEquipmentGuidesForItem(
                bolt,
                "wielding",
                "guide.ranged.category.ammunition"
            )
            addEquipmentGuidesForItem(
                dart,
                "wielding",
                "guide.ranged.category.thrown"
            )
            addEquipmentGuidesForItem(
                throwing_knife,
                "wielding",
                "guide.ranged.category.thrown"
            )
            addEquipmentGuidesForItem(
                javelin,
                "wielding",
                "guide.ranged.category.thrown"
            )
        }
    }

    // Forwards to addGuide with the arguments reordered, falling through to the kit's usageLevel.
    private fun addToolGuide(item: Item, skill: SkillBase, category: String) {
        addGuide(category, item, skill)
    }

    private fun addGuide(category: String, item: Item, skill: SkillBase) {
        addGuide(category, item, skill, usageLevel)
    }

    // Prefixes the category with "guide." and uses the shared usage title and description keys.
    private fun addGuide(category: String, item: Item, skill: SkillBase, level: Int) {
        addGuide(
            "guide.$category",
            USAGE.notification,
            USAGE.description,
            item,
            skill,
            level
        )
    }

    private fun addGuide(
        category: String,
        title: String,
        description: String,
        item: Item,
        skill: SkillBase,
        level: Int
    ) {
        // The same stack text is passed as the translation argument to both the title and the
        // single description line.
        val stack = item.stack
        val component = TranslatableComponent(title, stack.m_41786_())
        val guide = TitledItemGuide(
            level,
            stack,
            component,
            listOf(TranslatableComponent(description, stack.m_41786_()))
        )
        // The guide is added to the skill's own guide list under the prefixed category.
        skill.skillGuide.addGuide(guide, category)
    }

    companion object {
        /**
         * Builds the notification and description translation keys for a guide type, for example
         * "guide.usage.notification".
         */
        private class GuideData(type: String) {
            val notification = "guide.$type.notification"
            val description = "guide.$type.description"
        }

        private val USAGE = GuideData("usage")

        /**
         * Built once and shared as the block properties for this metal's blocks.
         */
        @JvmField
        internal val METAL_PROPERTIES: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76279_)
            .m_60918_(SoundType.f_56743_)
            .m_60913_(4F, 10000f)
            .m_60999_()
    }
}
