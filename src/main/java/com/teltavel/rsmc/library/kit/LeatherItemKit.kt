/*
 * Defines a leather material kit. Level, use count, usage level and experience are all derived
 * from one tier value. A nested Register creates the hide, leather, scrap and seven armour pieces.
 * postInit then sets the leather's value from the hide, the ranged equipment requirements and
 * stats, and the material guide. The item getters call get() on registered entries, so they only
 * work once those entries exist.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.model.armor.StandardArmorModelSet
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.ArmorColor
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.kit.provider.ArmorSetProvider
import com.teltavel.rsmc.library.kit.provider.HideAndLeatherProvider
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item

/**
 * The second ItemKit argument is the reciprocal of the tier, so tierValue 4.0 passes 0.25f.
 */
class LeatherItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    val isDragonhide: Boolean = false,
    maxUsesMultiplier: Int = 1
) : ItemKit(name,1f/tierValue.toFloat()),ArmorSetProvider, LevelAndExpProvider,
    HideAndLeatherProvider {
    override val level: Int = levelForTier(tierValue)
    /**
     * maxUsesMultiplier scales the tier's base use count, so a multiplier of 2 doubles it.
     */
    internal val maxUses: Int = maxUsesForTier(tierValue) * maxUsesMultiplier
    internal val usageLevel = usageLevelForTier(tierValue)
    /**
     * Experience grows quadratically with the tier: tier 1 gives 2*1*3+10 = 16, and tier 2 gives
     * 3*2*3+10 = 28.
     */
    override val experience: Double =  (tierValue + 1) * tierValue * 3 + 10

    /**
     * This must stay below maxUses, because Register reads kit.maxUses while it is built. Kotlin
     * initialises properties in declaration order, so declaring this earlier would pass a use
     * count of 0.
     */
    private val register: Register = Register(this,name)

    /**
     * Each read resolves the registered entry again and stores nothing.
     */
    override val hide: Item get() = register.hide.get()
    override val leather: Item get() = register.leather.get()
    val scrap: Item get() = register.scrap.get()
    val boots get() = register.armor.boots
    val legs get() = register.armor.legs
    val chest get() = register.armor.body
    val cowl get() = register.armor.head
    val vambrace get() = register.armor.gloves
    val buckler get() = register.armor.shield
    val cloak get() = register.armor.cape

    /**
     * A new ArmorSet is built on every read, with the pieces in the same order as armorItems.
     */
    override val armorSet: ArmorSet get() = ArmorSet(boots, legs, chest, cowl,vambrace, buckler, cloak)

    val armorItems: Array<Item> get() = arrayOf(boots, legs, chest, cowl,vambrace, buckler, cloak)

    override fun postInit() {
        ItemValues.builtin {
            // Leather is valued at nine tenths of the hide, so a hide worth 100 makes leather
            // worth 90.
            leather += hide * 9 / 10
        }

        registerEquipment()
        registerGuides()
    }

    private fun registerEquipment() {
        EquipmentDetails.builtin {
            // StatHelper receives a tenth of the usage level, so usage level 40 gives 4.0.
            val helper = StatHelper(usageLevel/10.0, CombatTypes.ranged)
            CombatTypes.ranged {
                // The buckler is declared as an off-hand item.
                buckler(WeaponDetails(72, false, InteractionHand.OFF_HAND)) {
                    // Every piece requires usageLevel in both Defence and Ranged, and each piece
                    // uses the stat set matching its slot.
                    level(Skills.DEFENCE,usageLevel)
                    level(Skills.RANGED,usageLevel)
                    applyStats(helper.shieldStats)
                }
                boots {
                    level(Skills.DEFENCE,usageLevel)
                    level(Skills.RANGED,usageLevel)
                    applyStats(helper.bootStats)
                }
                legs {
                    level(Skills.DEFENCE,usageLevel)
                    level(Skills.RANGED,usageLevel)
                    applyStats(helper.legsStats)
                }
                chest {
                    level(Skills.DEFENCE,usageLevel)
                    level(Skills.RANGED,usageLevel)
                    applyStats(helper.chestStats)
                }
                cowl {
                    level(Skills.DEFENCE,usageLevel)
                    level(Skills.RANGED,usageLevel)
                    applyStats(helper.headStats)
                }
                vambrace {
                    level(Skills.DEFENCE,usageLevel)
                    level(Skills.RANGED,usageLevel)
                    applyStats(helper.gloveStats)
                }
                cloak {
                    level(Skills.DEFENCE,usageLevel)
                    level(Skills.RANGED,usageLevel)
                    applyStats(helper.capeStats)
                }
            }
        }
    }



    private fun registerGuides() {
        Guides.builtin {
            // The chest piece represents the whole set, and the material guide key ends with
            // materialName.
            addEquipmentGuidesForMaterial(
                chest,
                "guide.material.leather.${materialName}",
                "guide.armor.notification",
                "guide.armor.description",
                "guide.category.leather.armor"
            )
        }
    }

    /** The hide, its leather and scrap, and the leather armour set, named after the kit. */
    private class Register(kit: LeatherItemKit, name: String) {
        /**
         * The hide and leather ids are prefixed with item_, while the scrap id puts the kit name
         * first. All three are tinted with the kit colour.
         */
        val hide = ItemLibrary.item("item_hide_$name") { Item(ItemGroups.crafting.props).tint(kit.color) }
        val leather = ItemLibrary.item("item_leather_$name") { Item(ItemGroups.crafting.props).tint(kit.color) }
        val scrap = ItemLibrary.item("${name}_leather_scrap") { Item(ItemGroups.crafting.props).tint(kit.color) }
        /**
         * Leather is supplied through a lambda, so it is resolved only when the armour set asks
         * for it. The props receive kit.maxUses through m_41503_ and are marked no-repair.
         * isDragonhide picks the dragonhide models over the leather ones, and each piece is named
         * after the kit, for example name_ followed by the piece.
         */
        val armor = StandardArmorSet(
            ArmorColor(kit.color),
            ItemGroups.rangedArmor.props.m_41503_(kit.maxUses).setNoRepair(),
            { leather.get() },
            StandardArmorModelSet(if (kit.isDragonhide) "dragonhide" else "leather"),
            "leather/cape",
            { "${name}_$it" }
        )
    }
}
