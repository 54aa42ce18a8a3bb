/*
 * Defines one gem tier: from a single tierValue it derives a skill level, experience, armor
 * durability, a usage level and slayer gem data, then registers a storage block, crafting items, a
 * slayer gem and a seven-piece gemscale armor set. The registry holders are created as soon as the
 * kit is constructed, and the public getters resolve them on each access. postInit then attaches
 * item values, a construction recipe, combat stats and guide entries to those registered objects,
 * so it must run only once the holders can resolve.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemSlayerGem
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.model.armor.StandardArmorModelSet
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.ArmorColor
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.ArmorSetProvider
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.guide.plugin.PluginGuide
import com.teltavel.rsmc.skill.slayer.SlayerGemData
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/**
 * The second ItemKit argument is the reciprocal of tierValue, so a tierValue of 2.0 passes 0.5,
 * and a tierValue of zero gives an infinite float.
 */
class GemItemKit(
    name: String,
    val tierValue : Double,
    val color : Int,
    val rune : () -> Item,
    maxUsesMultiplier : Int = 1,
    capSlayerRange : Boolean = true
): ItemKit(name, 1/ tierValue.toFloat()), ArmorSetProvider, LevelAndExpProvider {
    override val level = levelForTier(tierValue)
    /**
     * This must stay declared above register, because register's armor properties read maxUses
     * while initialising, and moving it below would leave it at zero there.
     */
    internal val maxUses = maxUsesForTier(tierValue) * maxUsesMultiplier
    internal val usageLevel = usageLevelForTier(tierValue)
    /**
     * For example, a tierValue of 2.0 gives (3 * 2 * 3) + 10 = 28.
     */
    override val experience = ((tierValue + 1) * tierValue * 3) + 10
    val slayerGemData = SlayerGemData(tierValue, capSlayerRange)

    // Registry entries for this gem's block, items and gemscale armor
    private val register = object {
        val storage_block = ItemFactories.translucentStorageBlock("block_$name", ItemGroups.crafting, color)
        // The uncut gem, cut gem and gemscale share this one properties object, while scrap builds
        // its own.
        private val craftingItemProps = Item.Properties().m_41491_(ItemGroups.crafting)
        val uncut_gem = ItemLibrary.item("item_uncut_$name") { Item(craftingItemProps).tint(color) }
        val gem = ItemLibrary.item("item_gem_$name") { Item(craftingItemProps).tint(color) }
        val gemscale = ItemLibrary.item("item_gemscale_$name") { Item(craftingItemProps).tint(color) }
        val scrap = ItemLibrary.item("${name}_gemscale_scrap") { Item(ItemGroups.crafting.props).tint(color) }
        val slayer_gem = ItemLibrary.item("item_slayer_$name") {
            // Holding the slayer gem requires Slayer at this kit's level, which is already set
            // because level is declared before register.
            ItemSlayerGem(ItemGroups.magic.props, SkillRequirements().require(Skills.SLAYER, level), name).tint(color)
        }
        private val delegate = ArmorColor(color)
        private val properties = ItemGroups.magicArmor.props.m_41503_(maxUses).setNoRepair()
        // The gemscale repair material is passed as a lambda so it is resolved only when needed.
        // Each piece's registry name comes from the last lambda, as "${name}_" followed by
        // whatever suffix StandardArmorSet supplies.
        val armor = StandardArmorSet(
            delegate,
            properties,
            { gemscale.get() },
            StandardArmorModelSet("gemscale"),
            "gemscale/cape",
            { "${name}_$it" }
        )
    }

    /**
     * Each getter calls get() on its registry holder every time, rather than caching the object.
     */
    val storage_block: Block get() = register.storage_block.get()
    val uncut_gem: Item get() = register.uncut_gem.get()
    val gem: Item get() = register.gem.get()
    val gemscale: Item get() = register.gemscale.get()
    val scrap: Item get() = register.scrap.get()
    val slayer_gem: ItemSlayerGem get() = register.slayer_gem.get()

    val boots get() = register.armor.boots
    val legs get() = register.armor.legs
    val chest get() = register.armor.body
    val hood get() = register.armor.head
    val gloves get() = register.armor.gloves
    val bulwark get() = register.armor.shield
    val mantle get() = register.armor.cape

    override fun postInit() {
        ItemValues.builtin {
            // One storage block is valued at nine gems.
            storage_block += gem * 9
        }
        Constructions.builtin {
            // The construction entry gives ten times the kit experience, with a count of
            // ceil(tierValue * 4); a tierValue of 1.5 gives 6.
            addConstruction(storage_block, level, experience * 10, "gems", Math.ceil(tierValue * 4).toInt(), true)
        }
        registerEquipment()
        registerGuides()
    }

    private fun registerEquipment() {
        EquipmentDetails.builtin {
            // For example, a usageLevel of 40 gives 4.0 for the stat helper.
            val id = usageLevel / 10.0
            val helper = StatHelper(id, CombatTypes.magic)
            CombatTypes.magic {
                // Every piece, including the off-hand bulwark, requires Defence and Magic at
                // usageLevel and takes its stats from the matching helper slot.
                bulwark(WeaponDetails(72, false, InteractionHand.OFF_HAND)) {
                    level(Skills.DEFENCE, usageLevel)
                    level(Skills.MAGIC, usageLevel)
                    applyStats(helper.shieldStats)
                }
                boots {
                    level(Skills.DEFENCE, usageLevel)
                    level(Skills.MAGIC, usageLevel)
                    applyStats(helper.bootStats)
                }
                legs {
                    level(Skills.DEFENCE, usageLevel)
                    level(Skills.MAGIC, usageLevel)
                    applyStats(helper.legsStats)
                }
                chest {
                    level(Skills.DEFENCE, usageLevel)
                    level(Skills.MAGIC, usageLevel)
                    applyStats(helper.chestStats)
                }
                hood {
                    level(Skills.DEFENCE, usageLevel)
                    level(Skills.MAGIC, usageLevel)
                    applyStats(helper.headStats)
                }
                gloves {
                    level(Skills.DEFENCE, usageLevel)
                    level(Skills.MAGIC, usageLevel)
                    applyStats(helper.gloveStats)
                }
                mantle {
                    level(Skills.DEFENCE, usageLevel)
                    level(Skills.MAGIC, usageLevel)
                    applyStats(helper.capeStats)
                }
            }
        }
    }

    private fun registerGuides() {
        Guides.builtin {
            addEquipmentGuidesForMaterial(chest, "guide.material.gem.$materialName", "guide.armor.notification", "guide.armor.description", "guide.category.gemscale.armor")
            // The category key resolves to "guide.slayer.gems.category", and the guide is built
            // from a stack of this tier's slayer gem at the kit level.
            addItem(PluginGuide(Skills.SLAYER, "$PATH.category", slayerGemData.getGuide(slayer_gem.getStack(), level)))
        }
    }

    /**
     * A new ArmorSet is built from the registered pieces on every access.
     */
    override val armorSet: ArmorSet
        get() = ArmorSet(boots, legs, chest, hood, gloves, bulwark, mantle)

    /**
     * The array lists the pieces in the same order as armorSet and is rebuilt on every call.
     */
    val armorItems: Array<Item> get() = arrayOf(boots, legs, chest, hood, gloves, bulwark, mantle)

    companion object {
        private const val PATH = "guide.slayer.gems"
    }
}
