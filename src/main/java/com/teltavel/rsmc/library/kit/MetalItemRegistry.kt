/*
 * Creates and registers every block and item for one metal kit, building each registry name from
 * the given name and keeping each returned RegistryObject as a public field. The constructor works
 * through blocks, smelting materials, parts, tools, melee weapons, armor, ranged ammo and finally
 * the crossbow. The kit's color, usage level and uses feed the suppliers, the bar handle is passed
 * on to the tool and armor sets, and the defender and crossbow suppliers receive this registry
 * itself rather than only the kit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockBurner
import com.teltavel.rsmc.block.BlockRange
import com.teltavel.rsmc.block.BlockStatuette
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.model.armor.EquipmentRendererSet
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.item.colors.ArmorColor
import com.teltavel.rsmc.library.item.colors.ClawColor
import com.teltavel.rsmc.library.item.colors.ToolColor3D
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tier.RSMCTier
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.RegistryObject

/**
 * Serves as the MetalItemKitRegisterScope for its suppliers; bar and rangedWeaponProps are the
 * members it overrides from that scope.
 */
class MetalItemRegistry : MetalItemKitRegisterScope {
    private val kit: MetalItemKit

    constructor(
        name: String,
        kit: MetalItemKit,
        woodColor: Int,
        after: List<Any>,
        equipmentRenderers: EquipmentRendererSet,
    ) {
        // Assigned before anything else because meleeWeaponProps reads kit, and this registry is
        // handed to MeleeWeaponSupplier, DefenderSupplier and CrossbowSupplier while the
        // constructor is still running.
        this.kit = kit
        // BLOCKS
        storage_block = ItemFactories.solidStorageBlock("block_$name", ItemGroups.smithing, kit.color)
        // Burner, statuette and range are each built by a supplier made from the kit; the range
        // goes into the cooking group, while the other blocks go into smithing.
        burner = ItemLibrary.block("block_burner_$name", ItemGroups.smithing, BurnerSupplier(kit))

        statuette = ItemLibrary.block("block_statuette_$name", ItemGroups.smithing, StatuetteSupplier(kit))

        range = ItemLibrary.block("block_range_$name", ItemGroups.cooking, RangeSupplier(kit))

        // SMELTING
        bar = ItemLibrary.item("item_bar_$name", BarSupplier(kit))
        // Unlike the other names, scrap puts the metal name first, so a name of iron gives
        // iron_metal_scrap rather than an item_..._iron form.
        scrap = ItemLibrary.item("${name}_metal_scrap", ScrapSupplier(kit))
        links = ItemLibrary.item("item_links_$name", LinksSupplier(kit))
        nails = ItemLibrary.item("item_nails_$name", NailsSupplier(kit))

        // PARTS
        arrowhead = ItemLibrary.item("item_arrowhead_$name", ArrowheadSupplier(kit))
        unfinished_bolt = ItemLibrary.item("item_unfinished_bolt_$name", UnfinishedBoltSupplier(kit))
        dart_tip = ItemLibrary.item("item_dart_tip_$name", DartTipSupplier(kit))
        javelin_head = ItemLibrary.item("item_javelin_head_$name", JavelinHeadSupplier(kit))
        limbs = ItemLibrary.item("item_limbs_$name", LimbsSupplier(kit))
        unstrung_crossbow = ItemLibrary.item("item_unstrung_crossbow_$name", UnstrungCrossbowSupplier(kit))

        // TOOLS
        toolColor = ToolColor3D(woodColor, kit.color)
        // The tier is built from the kit's harvest level, uses, efficiency and resource location,
        // with after passed to RSMCTier.createAndSort for ordering. The properties disable repair,
        // and ToolsBarSupplier takes the bar handle registered above, so bar must already be
        // assigned here.
        tools = ToolSet(
            kit.usageLevel,
            ToolColor3D(woodColor, kit.color),
            RSMCTier.createAndSort(
                kit.harvestLevel,
                kit.maxUses,
                kit.efficiency,
                kit.resourceLocation,
                after,
            ),
            ItemGroups.tools.props.m_41499_(kit.maxUses).setNoRepair(),
            GenericToolConstructors,
            ToolsBarSupplier(bar),
            ToolsNameFunction(name),
        )

        // WEAPONS
        dagger = meleeWeapon("item_dagger_$name", toolColor, 1)
        // The last argument is the requiredResources count given to MeleeWeaponSupplier, for
        // example 1 for the dagger and mace up to 6 for the greatsword; only the claw is tinted
        // with ClawColor instead of the shared toolColor.
        claw = meleeWeapon("item_claw_$name", ClawColor(kit.color), 4)
        mace = meleeWeapon("item_mace_$name", toolColor, 1)
        sword = meleeWeapon("item_sword_$name", toolColor, 2)
        scimitar = meleeWeapon("item_scimitar_$name", toolColor, 2)
        battleaxe = meleeWeapon("item_battleaxe_$name", toolColor, 4)
        warhammer = meleeWeapon("item_warhammer_$name", toolColor, 5)
        greatsword = meleeWeapon("item_greatsword_$name", toolColor, 6)

        // ARMOR
        armorColor = ArmorColor(kit.color)

        // Shared by every piece made through standardArmor; built from kit.maxUses with repair
        // disabled, in the same way as meleeWeaponProps.
        armorProps = ItemGroups.meleeArmor.props.m_41503_(kit.maxUses).setNoRepair()
        standardArmor = StandardArmorSet(
            armorColor,
            armorProps,
            ArmorBarSupplier(bar),
            equipmentRenderers,
            "metal/cape",
            StandardArmorNameFunction(name),
        )
        // Each piece goes through standardArmor with its slot, a number and a selector, so all
        // three share armorColor, armorProps, the bar supplier and the renderer set.
        platelegs = standardArmor.armor("item_platelegs_$name", RSMCEquipmentSlot.LEGS, 7, PlatelegsSelector)
        chestplate = standardArmor.armor("item_chestplate_$name", RSMCEquipmentSlot.CHEST, 8, ChestplateSelector)
        full_helmet = standardArmor.armor("item_helmet_full_$name", RSMCEquipmentSlot.HEAD, 6, FullHelmetSelector)
        // The defender is typed as a melee weapon, but its supplier gets the whole registry, not
        // just the kit.
        defender = ItemLibrary.item("item_defender_$name", DefenderSupplier(this))

        // RANGED AMMO
        arrow = ItemLibrary.item("item_arrow_$name", ArrowSupplier(kit))
        bolt = ItemLibrary.item("item_bolt_$name", BoltSupplier(kit))
        dart = ItemLibrary.item("item_dart_$name", DartSupplier(kit))
        throwing_knife = ItemLibrary.item("item_throwing_knife_$name", ThrowingKnifeSupplier(kit))
        javelin = ItemLibrary.item("item_javelin_$name", JavelinSupplier(kit))

        // Registered last, after the ammo and parts, and its supplier receives both this registry
        // and the kit.
        crossbow = ItemLibrary.item("item_crossbow_$name", CrossbowSupplier(this, kit))
    }

    /**
     * Wraps each melee weapon in a MeleeWeaponSupplier holding this registry, the tint and the
     * resource count, so every melee weapon follows one registration path.
     */
    private fun meleeWeapon(
        name: String,
        color: ItemColorDelegate,
        requiredResources: Int,
    ): RegistryObject<ItemDecoratableMeleeWeapon> =
        ItemLibrary.item(name, MeleeWeaponSupplier(this, color, requiredResources))

    /**
     * This is a getter, so each access builds the properties again from the melee weapon group,
     * applying kit.maxUses and disabling repair.
     */
    internal val meleeWeaponProps: Item.Properties get() = ItemGroups.meleeWeapons.props.m_41503_(kit.maxUses).setNoRepair()
    /**
     * Unlike meleeWeaponProps, this adds nothing kit-specific to the ranged weapon group's
     * properties.
     */
    override val rangedWeaponProps: Item.Properties get() = ItemGroups.rangedWeapons.props

    private val armorColor: ArmorColor
    internal val armorProps: Item.Properties
    internal val toolColor: ToolColor3D

    // BLOCKS
    val storage_block: RegistryObject<Block>
    val burner: RegistryObject<BlockBurner>
    val statuette: RegistryObject<BlockStatuette>
    val range: RegistryObject<BlockRange>

    // ITEMS
    override val bar: RegistryObject<Item>
    val scrap: RegistryObject<Item>
    val links: RegistryObject<Item>
    val nails: RegistryObject<ItemNail>

    val arrowhead: RegistryObject<Item>
    val unfinished_bolt: RegistryObject<Item>
    val dart_tip: RegistryObject<Item>
    val javelin_head: RegistryObject<Item>
    val limbs: RegistryObject<Item>
    val unstrung_crossbow: RegistryObject<Item>

    // TOOLS
    val tools: ToolSet
    val dagger: RegistryObject<ItemDecoratableMeleeWeapon>
    val mace: RegistryObject<ItemDecoratableMeleeWeapon>
    val sword: RegistryObject<ItemDecoratableMeleeWeapon>
    val scimitar: RegistryObject<ItemDecoratableMeleeWeapon>
    val battleaxe: RegistryObject<ItemDecoratableMeleeWeapon>
    val warhammer: RegistryObject<ItemDecoratableMeleeWeapon>
    val greatsword: RegistryObject<ItemDecoratableMeleeWeapon>
    val claw: RegistryObject<ItemDecoratableMeleeWeapon>

    // ARMOR
    val standardArmor: StandardArmorSet
    val full_helmet: RegistryObject<ItemArmor>
    val chestplate: RegistryObject<ItemArmor>
    val platelegs: RegistryObject<ItemArmor>
    val defender: RegistryObject<ItemDecoratableMeleeWeapon>

    // RANGED AMMO
    val arrow: RegistryObject<ItemAmmo>
    val bolt: RegistryObject<ItemAmmo>
    val dart: RegistryObject<ItemThrown>
    val throwing_knife: RegistryObject<ItemThrown>
    val javelin: RegistryObject<ItemThrown>

    // WEAPONS
    val crossbow: RegistryObject<ItemDecoratableProjectileLauncher>
}
