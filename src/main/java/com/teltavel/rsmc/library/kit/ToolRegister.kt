/*
 * Turns a tier and a base item into five tools. ToolConstructors decides what each tool object is,
 * GenericToolConstructors gives the metal versions, and ToolRegister registers each one under
 * names(kind), tinted and tagged with the base items it needs. The spade, hatchet and pickaxe
 * override m_8102_ so that the tier's speed applies only to the materials ToolSet lists for that
 * tool; every other block gives 1.0.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemHoe
import com.teltavel.rsmc.item.setRequiredResources
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.AxeItem
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.PickaxeItem
import net.minecraft.world.item.ShovelItem
import net.minecraft.world.item.Tier
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.Material

/** Builds each kind of tool of a tool set from its properties, tier and base item. */
interface ToolConstructors {
    fun hammer(props: Item.Properties, tier: Tier, base: Item): ItemHammer
    fun spade(props: Item.Properties, tier: Tier): Item
    fun hatchet(props: Item.Properties, tier: Tier): Item
    fun pickaxe(props: Item.Properties, tier: Tier): Item
    fun hoe(props: Item.Properties, tier: Tier): Item
}

/**
 * The metal tools: a hammer that strikes by its tier level, and digging tools that work at their
 * tier's speed on the materials listed in [ToolSet].
 */
object GenericToolConstructors : ToolConstructors {
    /**
     * The hammer gets the tier's m_6604_ value, which RSMCTier returns as its level.
     */
    override fun hammer(props: Item.Properties, tier: Tier, base: Item) = ItemHammer(props, tier.m_6604_(), base)

    /**
     * Each call makes a new anonymous subclass instance, bound to the tier it was given.
     */
    override fun spade(props: Item.Properties, tier: Tier): Item = object : ShovelItem(tier, 1.5f, -3.0f, props) {
        override fun m_8102_(stack: ItemStack, state: BlockState) = speed(tier, state, ToolSet.spadeMaterials)
    }

    override fun hatchet(props: Item.Properties, tier: Tier): Item = object : AxeItem(tier, 6.0f, -3.1f, props) {
        override fun m_8102_(stack: ItemStack, state: BlockState) = speed(tier, state, ToolSet.hatchetMaterials)
    }

    override fun pickaxe(props: Item.Properties, tier: Tier): Item = object : PickaxeItem(tier, 1, -2.8f, props) {
        override fun m_8102_(stack: ItemStack, state: BlockState) = speed(tier, state, ToolSet.pickaxeMaterials)
    }

    override fun hoe(props: Item.Properties, tier: Tier): Item = ItemHoe(tier, props)

    /**
     * Example: a tier whose m_6624_ is 6.0 gives 6.0 on a block whose material is in the list, and
     * 1.0 on any other block whatever the tier.
     */
    private fun speed(tier: Tier, state: BlockState, materials: Array<Material>) =
        if (state.m_60767_() in materials) tier.m_6624_() else 1.0f
}

/** Registers a tool set's five tools under the names [names] gives each kind. */
class ToolRegister(
    names: (String) -> String,
    constructors: ToolConstructors,
    props: Item.Properties,
    tier: Tier,
    base: () -> Item,
    color: ItemColorDelegate,
) {
    /**
     * The hammer is registered directly because its constructor also needs base(). Resource counts
     * are hammer, spade and hatchet 1 each, and pickaxe and hoe 2 each.
     */
    val hammer = ItemLibrary.item(names("hammer")) {
        constructors.hammer(props, tier, base()).tint(colorDelegate = color).also { it.setRequiredResources(1) }
    }
    val spade = tool(names("spade"), color, 1) { constructors.spade(props, tier) }
    val hatchet = tool(names("hatchet"), color, 1) { constructors.hatchet(props, tier) }
    val pickaxe = tool(names("pickaxe"), color, 2) { constructors.pickaxe(props, tier) }
    val hoe = tool(names("hoe"), color, 2) { constructors.hoe(props, tier) }

    /**
     * make runs inside the registration lambda; its item is tinted and then given its resource
     * count.
     */
    private fun tool(name: String, color: ItemColorDelegate, resources: Int, make: () -> Item) =
        ItemLibrary.item(name) { make().tint(colorDelegate = color).also { it.setRequiredResources(resources) } }
}
