/*
 * Builds a metal kit's blocks and items lazily: each supplier or name function is a small class
 * implementing a function type, holding the kit or register and constructing a fresh block, item
 * or name when invoked. Most tint with the kit's single colour; weapons use a colour delegate
 * instead. Suppliers that read the register's bar call get() at invoke time, so they must run
 * after the bar is registered.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockStatuette
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.item.setRequiredResources
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.Props
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.item.Item
import net.minecraftforge.registries.RegistryObject

/** What a metal's crossbow reads from the register that builds it. */
interface MetalItemKitRegisterScope {
    val rangedWeaponProps: Item.Properties
    val bar: RegistryObject<Item>
}

internal class StatuetteSupplier(private val kit: MetalItemKit) : () -> BlockStatuette {
    /**
     * Mined with a pickaxe at harvest level 2 and tinted the metal colour.
     */
    override fun invoke() = BlockStatuette(MetalItemKit.METAL_PROPERTIES, kit)
        .harvestTool(HarvestTool.Type.PICKAXE, 2).tint(kit.color).renderType { RenderType.m_110463_() }
}

/**
 * Bars, scrap and links are built identically, as plain smithing items in the metal colour.
 */
internal class BarSupplier(private val kit: MetalItemKit) : () -> Item {
    override fun invoke() = Item(Props.smithing).tint(kit.color)
}

internal class ScrapSupplier(private val kit: MetalItemKit) : () -> Item {
    override fun invoke() = Item(Props.smithing).tint(kit.color)
}

internal class LinksSupplier(private val kit: MetalItemKit) : () -> Item {
    override fun invoke() = Item(Props.smithing).tint(kit.color)
}

internal class NailsSupplier(private val kit: MetalItemKit) : () -> ItemNail {
    override fun invoke() = pile(ItemGroups.smithing) { ItemNail(it) }.tint(kit.color)
}

internal class ArrowheadSupplier(private val kit: MetalItemKit) : () -> Item {
    override fun invoke() = ItemGroups.fletching.pile().tint(kit.color)
}

internal class LimbsSupplier(private val kit: MetalItemKit) : () -> Item {
    /**
     * Limbs use fletching rather than smithing properties.
     */
    override fun invoke() = Item(Props.fletching).tint(kit.color)
}

/** A melee weapon made from [requiredResources] bars, durable as the metal's tools. */
internal class MeleeWeaponSupplier(
    private val register: MetalItemRegistry,
    private val color: ItemColorDelegate,
    private val requiredResources: Int,
) : () -> ItemDecoratableMeleeWeapon {
    /**
     * The delegate tints each layer from the stack, and the bar count is set on the item after
     * construction.
     */
    override fun invoke() = ItemDecoratableMeleeWeapon(register.meleeWeaponProps, register.bar.get())
        .tint(colorDelegate = color).also { it.setRequiredResources(requiredResources) }
}

/** The off-hand defender shares the armour's properties and the tools' colours. */
internal class DefenderSupplier(private val register: MetalItemRegistry) : () -> ItemDecoratableMeleeWeapon {
    /**
     * Unlike other melee weapons, the defender's bar count is fixed at 3, and its colours come
     * from the register's tool delegate.
     */
    override fun invoke() = ItemDecoratableMeleeWeapon(register.armorProps, register.bar.get())
        .tint(colorDelegate = register.toolColor).also { it.setRequiredResources(3) }
}

/** Ammo and thrown weapons: a white shaft (layer 0) and a metal head (layer 1). */
internal class ArrowSupplier(private val kit: MetalItemKit) : () -> ItemAmmo {
    /**
     * The metal colour goes both to the ammo itself and to layer 1 of its tint, with layer 0
     * white.
     */
    override fun invoke() = pile(ItemGroups.rangedWeapons) { ItemAmmo(it, ProjectileType.ARROW, kit.color) }.tint(0xFFFFFF, kit.color)
}

internal class BoltSupplier(private val kit: MetalItemKit) : () -> ItemAmmo {
    override fun invoke() = pile(ItemGroups.rangedWeapons) { ItemAmmo(it, ProjectileType.BOLT, kit.color) }.tint(0xFFFFFF, kit.color)
}

internal class DartSupplier(private val kit: MetalItemKit) : () -> ItemThrown {
    /**
     * Darts pass 24 and javelins 48, each along with a reference to EntityLibrary's matching dart
     * or javelin.
     */
    override fun invoke() = pile(ItemGroups.rangedWeapons) { ItemThrown(it, kit.color, 24, EntityLibrary::dart) }.tint(0xFFFFFF, kit.color)
}

internal class JavelinSupplier(private val kit: MetalItemKit) : () -> ItemThrown {
    override fun invoke() = pile(ItemGroups.rangedWeapons) { ItemThrown(it, kit.color, 48, EntityLibrary::javelin) }.tint(0xFFFFFF, kit.color)
}

/** The bar a metal's armour is made from, read when a piece is built. */
internal class ArmorBarSupplier(private val bar: RegistryObject<Item>) : () -> Item {
    /**
     * Reads the bar on each call rather than once, so the supplier may be built before
     * registration and invoked after.
     */
    override fun invoke(): Item = bar.get()
}

internal class ToolsBarSupplier(private val bar: RegistryObject<Item>) : () -> Item {
    override fun invoke(): Item = bar.get()
}

/** "hatchet" becomes "item_hatchet_<metal>". */
internal class ToolsNameFunction(private val name: String) : (String) -> String {
    /**
     * With name "rune", "pickaxe" becomes "item_pickaxe_rune".
     */
    override fun invoke(tool: String) = "item_${tool}_$name"
}

/** Names the standard pieces by their metal form: "legs" becomes "item_plateskirt_<metal>". */
internal class StandardArmorNameFunction(private val name: String) : (String) -> String {
    override fun invoke(piece: String): String {
        // Pieces without a mapping pass through, so "boots" gives "item_boots_<metal>".
        val form = when (piece) {
            "legs" -> "plateskirt"
            "body" -> "chainmail"
            "head" -> "helmet"
            "gloves" -> "gauntlets"
            "cape" -> "platecape"
            else -> piece
        }
        return "item_${form}_$name"
    }
}
