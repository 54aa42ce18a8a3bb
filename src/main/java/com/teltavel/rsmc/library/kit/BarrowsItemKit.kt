/*
 * Registers a weapon and three armor pieces under names built from the kit's name, and exposes
 * them through getters that resolve the registered entries on each access. The armor pieces share
 * the given properties and take their models from the supplied source. postInit runs the caller's
 * setup hook, then adds equipment guides and item values for all four items. hasFullSet and
 * equipToEntity work through the same getters.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels
import com.teltavel.rsmc.item.setRequiredResources
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.guide.plugin.Guides

import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item

class BarrowsItemKit(
    props: Item.Properties,
    name: String,
    supplier: () -> Item,
    private val getArmorModels: () -> BarrowsArmorModels,
    private val setup: (BarrowsItemKit) -> Unit,
) : ItemKit(name, 1f) {

    /**
     * The anonymous object keeps the registry handles private, while the public getters below
     * unwrap them with get().
     */
    private val register = object {
        // The supplier is called inside the registration block, and every item registered here
        // gets setRequiredResources(4).
        val weapon = ItemLibrary.item("item_barrows_weapon_$name") {
            supplier().also { it.setRequiredResources(4) }
        }

        // Head and body share the "main" texture suffix and the main model, while legs use their
        // own.
        val head = armor("head", RSMCEquipmentSlot.HEAD, "main") { main }
        val body = armor("body", RSMCEquipmentSlot.CHEST, "main") { main }
        val legs = armor("legs", RSMCEquipmentSlot.LEGS, "legs") { legs }

        // For name "x" and type "head", this registers "item_barrows_head_x" with texture path
        // "barrows/x_main".
        private fun armor(
            type: String,
            slot: RSMCEquipmentSlot,
            texture: String,
            model: BarrowsArmorModels.() -> HumanoidModel<*>
        ) = ItemLibrary.item("item_barrows_${type}_$name") {
            // The model lambda calls getArmorModels each time it is used, so the models are not
            // captured at registration.
            ItemUndecoratableArmor(
                props, slot, UndecoratedEquipmentRenderer(
                    "barrows/${name}_$texture",
                    model = { getArmorModels().model() }
                )
            ).also { it.setRequiredResources(4) }
        }
    }

    val weapon: Item get() = register.weapon.get()
    val head: ItemUndecoratableArmor get() = register.head.get()
    val body: ItemUndecoratableArmor get() = register.body.get()
    val legs: ItemUndecoratableArmor get() = register.legs.get()

    fun getItems() = arrayOf(weapon, head, body, legs)

    /**
     * Only head, chest and legs are compared, not the weapon, and the first mismatch returns
     * false.
     */
    fun hasFullSet(entity: LivingEntity): Boolean {
        if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_() != head) return false
        if (entity.m_6844_(EquipmentSlot.CHEST).m_41720_() != body) return false
        if (entity.m_6844_(EquipmentSlot.LEGS).m_41720_() != legs) return false

        return true
    }

    /**
     * Puts the stack from getStack for each item into the main hand and the three armor slots.
     */
    fun equipToEntity(entity: LivingEntity) {
        entity.m_21008_(InteractionHand.MAIN_HAND, weapon.getStack())
        entity.m_8061_(EquipmentSlot.HEAD, head.getStack())
        entity.m_8061_(EquipmentSlot.CHEST, body.getStack())
        entity.m_8061_(EquipmentSlot.LEGS, legs.getStack())
    }

    /**
     * setup runs before any guides or values are added.
     */
    override fun postInit() {
        setup(this)

        Guides.builtin {
            addGuide(head, "armor")
            addGuide(body, "armor")
            addGuide(legs, "armor")
            addGuide(weapon, "wielding")
        }

        ItemValues.builtin {
            // Each of the four items from getItems gets the value 25000.
            getItems().forEach { plusAssign(it, 25000) }
        }
    }

    /**
     * Builds the notification and description keys from key, so "armor" gives
     * "guide.armor.notification", all in the barrows category.
     */
    private fun Guides.addGuide(item: Item, key: String) {
        addEquipmentGuidesForItem(
            item,
            "guide.$key.notification",
            "guide.$key.description",
            "guide.category.barrows"
        )
    }
}
