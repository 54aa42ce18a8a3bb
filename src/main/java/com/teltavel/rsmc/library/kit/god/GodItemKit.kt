/*
 * Builds a god-themed kit of three magic items (page, book and blessing), tinted with the kit's
 * two colors, plus an optional god wars sub-kit. The items are registered when the kit is
 * constructed, and getters resolve them. postInit sets item values, gives the book off-hand magic
 * weapon details with caller-supplied stats, and gives the blessing a prayer bonus.
 */
package com.teltavel.rsmc.library.kit.god

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.item.setAlwaysValidInAmmoSlot
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item

class GodItemKit(
    name: String,
    val colors: Pair<Int, Int>,
    godWarsData: GodWarsKit.Data?,
    private val setupBook: (MutableMap<EquipmentStat, Int>) -> Unit
) : ItemKit(name, 1f) {

    /**
     * This anonymous object is initialized with the class, so all registrations happen at
     * construction; the getters below call get() on each access.
     */
    private val register = object {

        val page = ItemLibrary.item("god_page_$name") {
            tint(
                Item(getProps(ItemGroups.magic)),
                colors.first
            )
        }

        val book = ItemLibrary.item("god_book_$name") {
            tint(
                Item(getProps(ItemGroups.magic).m_41487_(1)),
                0xFFFFFF, colors.first, colors.second
            )
        }

        val blessing = ItemLibrary.item("blessing_$name") {
            tint(
                Item(getProps(ItemGroups.magic).m_41487_(1)),
                colors.first, colors.second
            ).also { setAlwaysValidInAmmoSlot(it, true) }
        }

        // Null when no god wars data is given; items then holds only the three base items.
        val godWars = godWarsData?.makeKit(name, colors)
    }

    val page: Item get() = register.page.get()

    val book: Item get() = register.book.get()

    val blessing: Item get() = register.blessing.get()

    val godWars: GodWarsKit? get() = register.godWars

    val items: List<Item>
        get() = listOf(page, book, blessing) + (godWars?.items ?: emptyList())

    override fun postInit() {
        // The sub-kit is initialized before this kit's own values and details.
        godWars?.postInit()
        builtin(ItemValues) {
            // The book line below reads the page's value, so with only these 400 the book gets
            // 400*4*9/10 = 1440.
            page += 400
            blessing += 200
            // A book is worth nine tenths of four pages
            book += page * 4 * 9 / 10
        }
        builtin(EquipmentDetails) {
            CombatTypes.magic {
                book(WeaponDetails(72, false, InteractionHand.OFF_HAND)) {
                    level(Skills.DEFENCE, 0)
                    // Caller stats are applied after the defence level, so they can add to it.
                    setupBook(it)
                }
                blessing {
                    level(Skills.DEFENCE, 0)
                    it[Skills.PRAYER] = 1
                }
            }
        }
    }
}
