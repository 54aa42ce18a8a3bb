/*
 * Registers one material's seven armour pieces while the set is constructed. Every piece uses the
 * same properties, base item and colour delegate, and each is tagged with how many of the base it
 * takes. The five worn pieces go through armor(), which picks each renderer from the shared
 * renderer set; the shield and cape are registered directly. The public getters resolve the
 * registry entries, so they can be used only after registration. The two selector objects at the
 * end fit armor()'s renderer parameter.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.model.armor.EquipmentRendererSet
import com.teltavel.rsmc.item.setRequiredResources
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item
import net.minecraftforge.registries.RegistryObject

/**
 * Registers the seven standard pieces of one material's armour, named by [names] from the piece
 * ("boots", "legs", "body", "head", "gloves", "shield", "cape"), all made from [base].
 */
class StandardArmorSet(
    private val color: ItemColorDelegate,
    private val props: Item.Properties,
    private val base: () -> Item,
    private val renderers: EquipmentRendererSet,
    capeTexture: String,
    names: (String) -> String,
) {
    /**
     * armor() reads props, base, renderers and color, which are constructor properties set before
     * these initializers run. Resource counts are boots 2, legs 3, body 5, head 3, gloves 2, and
     * shield and cape 4 each, so a full set takes 23 of the base.
     */
    private val bootsItem = armor(names("boots"), RSMCEquipmentSlot.FEET, 2) { it.boots }
    private val legsItem = armor(names("legs"), RSMCEquipmentSlot.LEGS, 3) { it.legs }
    private val bodyItem = armor(names("body"), RSMCEquipmentSlot.CHEST, 5) { it.body }
    private val headItem = armor(names("head"), RSMCEquipmentSlot.HEAD, 3) { it.head }
    private val glovesItem = armor(names("gloves"), RSMCEquipmentSlot.HAND, 2) { it.gloves }
    /**
     * base() is called inside the builder lambda, not while the set is being constructed.
     */
    private val shieldItem = ItemLibrary.item(names("shield")) {
        ItemDecoratableMeleeWeapon(props, base()).tint(colorDelegate = color).also { it.setRequiredResources(4) }
    }
    private val capeItem = ItemLibrary.item(names("cape")) {
        ItemCape(props, base(), capeTexture).tint(colorDelegate = color).also { it.setRequiredResources(4) }
    }

    val boots: ItemArmor get() = bootsItem.get()
    val legs: ItemArmor get() = legsItem.get()
    val body: ItemArmor get() = bodyItem.get()
    val head: ItemArmor get() = headItem.get()
    val gloves: ItemArmor get() = glovesItem.get()
    val shield: ItemDecoratableMeleeWeapon get() = shieldItem.get()
    val cape: ItemCape get() = capeItem.get()

    /** Registers one more piece, worn in [slot], made from [requiredResources] of the base. */
    fun armor(
        name: String,
        slot: RSMCEquipmentSlot,
        requiredResources: Int,
        renderer: (EquipmentRendererSet) -> EquipmentRenderer,
    ): RegistryObject<ItemArmor> = ItemLibrary.item(name) {
        // renderer picks one renderer out of the shared set; boots pass { it.boots }, for example.
        // The result is tinted first and then given its resource count.
        ItemArmor(props, slot, renderer(renderers), base()).tint(colorDelegate = color)
            .also { it.setRequiredResources(requiredResources) }
    }
}

/** The renderer of each extra metal armour piece. */
internal object PlatelegsSelector : (EquipmentRendererSet) -> EquipmentRenderer {
    override fun invoke(renderers: EquipmentRendererSet) = renderers.platelegs
}

internal object ChestplateSelector : (EquipmentRendererSet) -> EquipmentRenderer {
    override fun invoke(renderers: EquipmentRendererSet) = renderers.chestplate
}
