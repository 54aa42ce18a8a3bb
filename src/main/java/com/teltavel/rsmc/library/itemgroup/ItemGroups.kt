/*
 * Defines the mod's creative-mode tabs as properties of a single object. Each tab is built through
 * a private group helper, which prefixes the name with "rsmc." and passes it, with an icon lambda
 * and a fill lambda, to RSMCItemGroup. Kotlin creates every tab when the object is first accessed,
 * in declaration order. Only the special tab supplies its own fill lambda; every other tab gets an
 * empty one.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.NonNullList
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack

object ItemGroups {

//////////////////////////////////////////////////////////
// Equipment
//////////////////////////////////////////////////////////

  val meleeWeapons: CreativeModeTab = group(
    "meleeWeapons",
    { ItemLibrary.Metal.rune.sword.getStack() }
  )
  /**
   * Icons are passed as lambdas, so a stack such as this rune shield is built only when
   * RSMCItemGroup invokes the lambda, not while the object initialises.
   */
  val meleeArmor: CreativeModeTab = group(
    "meleeArmor",
    { ItemLibrary.Metal.rune.shield.getStack() }
  )

  val rangedWeapons: CreativeModeTab = group(
    "rangedWeapons",
    { ItemLibrary.Wood.magic.shortbow.getStack() }
  )
  val rangedArmor: CreativeModeTab = group(
    "rangedArmor",
    { ItemLibrary.Leather.black.buckler.getStack() }
  )

  /**
   * The staff and amulet icons each build a stack from two
   * materials. A plain getStack() on the registry item would not choose that combination.
   */
  val magicWeapons: CreativeModeTab = group(
    "magicWeapons",
    {
      ItemLibrary.item_elemental_staff.get().getItem(
        ItemLibrary.Wood.common,
        ItemLibrary.Rune.air
      )
    }
  )
  val magicArmor: CreativeModeTab = group(
    "magicArmor",
    { ItemLibrary.Gem.diamond.bulwark.getStack() }
  )

  //////////////////////////////////////////////////////////
  // Items
  //////////////////////////////////////////////////////////

  val barrowsItems: CreativeModeTab = group(
    "barrows",
    { ItemLibrary.item_bar_ancient.get().getStack() }
  )

  //////////////////////////////////////////////////////////
  // Crafting
  //////////////////////////////////////////////////////////

  val tools: CreativeModeTab = group(
    "tools",
    { ItemLibrary.Metal.rune.hatchet.getStack() }
  )
  val jewelry: CreativeModeTab = group(
    "jewelry",
    { ItemLibrary.item_amulet.get().getItem(
        ItemLibrary.Crafting.gold,
        ItemLibrary.Gem.diamond
      ) }
  )

  //////////////////////////////////////////////////////////
  // Skills
  //////////////////////////////////////////////////////////

  val smithing: CreativeModeTab = group(
    "smithing",
    { ItemLibrary.Metal.bronze.bar.getStack() }
  )

  val runecrafting: CreativeModeTab = group(
    "runecrafting",
    {
      // Registry entries such as item_rune_essence are unwrapped with get() inside the lambda, so
      // that lookup also waits until the icon is requested.
      ItemLibrary.item_rune_essence.get().getStack()
    }
  )

  val crafting: CreativeModeTab = group(
    "crafting",
    { ItemLibrary.Leather.common.hide.getStack() }
  )

  val magic: CreativeModeTab = group(
    "magic",
    { ItemLibrary.item_spirit_shard.get().getStack() }
  )

  val cooking: CreativeModeTab = group(
    "cooking",
    { ItemLibrary.Fish.anchovies.cooked.getStack() }
  )

  val herblore: CreativeModeTab = group(
    "herblore",
    { ItemLibrary.Herb.guam.harvest.getStack() }
  )

  val farming: CreativeModeTab = group(
    "farming",
    { ItemLibrary.Fruit.apple.harvest.getStack() }
  )

  val fletching: CreativeModeTab = group(
    "fletching",
    { ItemLibrary.Wood.common.unstrung_longbow.getStack() }
  )

  //////////////////////////////////////////////////////////
  // Special
  //////////////////////////////////////////////////////////

  val special: CreativeModeTab = group(
    "special",
    { ItemLibrary.block_bank.get().getStack() },
    { items ->
      for (entry in ItemVariants.allItems) if (entry.showInTab) items.add(entry.item)
    }
  )

  //////////////////////////////////////////////////////////
  // Item Groups
  //////////////////////////////////////////////////////////

  private fun group(
    name: String,
    icon: () -> ItemStack,
  ) = RSMCItemGroup(
    "rsmc.$name",
    icon,
    {}
  )

  /**
   * This overload takes a fill lambda, which the special tab uses to add every
   * ItemVariants.allItems entry whose showInTab is true, in list order and with no duplicate
   * check. The key passed on is "rsmc." plus the name argument, so "barrows" becomes
   * "rsmc.barrows". The key therefore follows that string, not the property name barrowsItems.
   */
  private fun group(
    name: String,
    icon: () -> ItemStack,
    fill: (NonNullList<ItemStack>) -> Unit
  ) = RSMCItemGroup(
    "rsmc.$name",
    icon,
    fill
  )
}
