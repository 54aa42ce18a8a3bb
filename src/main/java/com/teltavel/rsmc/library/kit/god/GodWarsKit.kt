/*
 * Registers a god's hilt, godsword and armour pieces while the kit is constructed. In postInit it
 * gives them values, combat stats and guide entries. Data supplies the armour piece names and
 * slots, the combat type the armour is rated for, and the godsword's special; makeKit builds a kit
 * from it. Both an armour piece's renderer and its stat block are chosen by slot, and any slot not
 * matched falls back to the body. postInit reads the items through getters that resolve the
 * registry entries, so it must come after registration.
 */
package com.teltavel.rsmc.library.kit.god

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.model.armor.StandardArmorModelSet
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.item.setRequiredResources
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.ArmorColor
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.StatHelper
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.world.item.Item

/**
 * A god's God Wars rewards: the godsword hilt, the godsword (with the god's special attack) and
 * the god's armour, worn for [Data.combatType] at level [LEVEL].
 */
class GodWarsKit(name: String, colors: Pair<Int, Int>, private val data: Data) {
    /**
     * The armour models are looked up under "godwars/<name>".
     */
    private val models = StandardArmorModelSet("godwars/$name")

    /**
     * armor keeps the order of data.pieces. postInit relies on that order when it zips the pieces
     * with armorItems.
     */
    private val register = object {
        val hilt = ItemLibrary.item("${name}_hilt") {
            // The hilt is tinted with the two god colours; the godsword gets a white first layer
            // and then the same two colours.
            tint(Item(getProps(ItemGroups.special).m_41487_(1)), colors.first, colors.second)
        }
        val godsword = ItemLibrary.item("${name}_godsword") {
            ItemMeleeWeapon(getProps(ItemGroups.meleeWeapons).m_41487_(1)).tint(0xFFFFFF, colors.first, colors.second)
                .also { it.setRequiredResources(1) }
        }
        // Each pair is taken apart into a piece name and a slot, and the entry is registered as
        // "<god>_<piece>".
        val armor = data.pieces.map { (piece, slot) ->
            ItemLibrary.item("${name}_$piece") {
                ItemArmor(getProps(ItemGroups.special).m_41487_(1), slot, renderer(slot))
                    .tint(colorDelegate = ArmorColor(colors.first)).also { it.setRequiredResources(4) }
            }
        }
    }

    /**
     * Any slot other than HEAD, LEGS, FEET or HAND, such as CHEST, gets the body model.
     */
    private fun renderer(slot: RSMCEquipmentSlot) = when (slot) {
        RSMCEquipmentSlot.HEAD -> models.head
        RSMCEquipmentSlot.LEGS -> models.legs
        RSMCEquipmentSlot.FEET -> models.boots
        RSMCEquipmentSlot.HAND -> models.gloves
        else -> models.body
    }

    val hilt: Item get() = register.hilt.get()
    val godsword: Item get() = register.godsword.get()
    /**
     * Builds a new list on each read, resolving every entry again.
     */
    val armorItems: List<Item> get() = register.armor.map { it.get() }
    val items: List<Item> get() = listOf(hilt, godsword) + armorItems

    fun postInit() {
        ItemValues.builtin {
            // The hilt is worth 500000 and each armour piece 1000000. The godsword's entry is
            // built from the hilt plus 100000.
            hilt += 500000
            godsword += hilt + 100000
            armorItems.forEach { it += 1000000 }
        }
        EquipmentDetails.builtin {
            CombatTypes.melee {
                // The godsword is always set up under melee, whatever data.combatType is, and
                // requires Attack at LEVEL.
                godsword(WeaponDetails(72, true, specialAttack = data.special)) {
                    level(Skills.ATTACK, LEVEL)
                    it[EquipmentStats.accuracyMelee] = 80
                    it[EquipmentStats.powerMelee] = 88
                }
            }
            // helper is built from ID and the kit's combat type; the stat sets below are taken
            // from it per slot.
            val helper = StatHelper(ID, data.combatType)
            data.combatType {
                // Both lists come from data.pieces in the same order, so zip pairs each piece with
                // its own item.
                data.pieces.zip(armorItems).forEach { (piece, item) ->
                    item {
                        level(Skills.DEFENCE, LEVEL)
                        // This matches renderer(): any slot not listed falls back to the chest
                        // stats.
                        applyStats(when (piece.second) {
                            RSMCEquipmentSlot.HEAD -> helper.fullHelmStats
                            RSMCEquipmentSlot.LEGS -> helper.legsStats
                            RSMCEquipmentSlot.FEET -> helper.bootStats
                            RSMCEquipmentSlot.HAND -> helper.gloveStats
                            else -> helper.chestStats
                        })
                    }
                }
            }
        }
        Guides.builtin {
            // The godsword is listed under "wielding" and every armour piece under "armor", all in
            // the godwars category.
            addEquipmentGuidesForItem(godsword, "wielding", "guide.category.godwars")
            armorItems.forEach { addEquipmentGuidesForItem(it, "armor", "guide.category.godwars") }
        }
    }

    /** A god's God Wars armour pieces (name and slot), their combat type and the godsword's special. */
    class Data(val combatType: CombatType, val special: SpecialAttack?, vararg val pieces: Pair<String, RSMCEquipmentSlot>) {
        fun makeKit(name: String, colors: Pair<Int, Int>) = GodWarsKit(name, colors, this)
    }

    companion object {
        /**
         * One level serves as the godsword's Attack requirement and every armour piece's Defence
         * requirement.
         */
        private const val LEVEL = 70
        private const val ID = 6.5
    }
}
