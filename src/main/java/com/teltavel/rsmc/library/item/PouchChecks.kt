package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.ItemHoe
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.item.RangedWeapon
import com.teltavel.rsmc.item.RuneSaver
import com.teltavel.rsmc.item.healing
import com.teltavel.rsmc.item.getHerb
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.item.getLiquid
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.getCombatType
import com.teltavel.rsmc.skill.construction.getConstruction

import net.minecraft.tags.ItemTags
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.material.Material

/**
 * An object containing checks that define what items can be inputted into what specific inventory pouch.
 */
object PouchChecks {

    /**
     * Defines that spades, pickaxes and ore blocks can be added to the rock pouch.
     */
    fun mining(stack: ItemStack): Boolean {
        val item = stack.m_41720_()
        val block = Block.m_49814_(item)
        // Blocks.f_50652_ is tested first, so it is rejected even if its material is one of the
        // three accepted below.
        return if (block == Blocks.f_50652_) {
            false
        } else {
            val mat = block.m_49966_().m_60767_()
            // A block with any of these three materials is accepted without consulting the ore or
            // tool lists.
            if (mat == Material.f_76314_ || mat == Material.f_76317_ || mat == Material.f_76278_) {
                true
            } else {
                // Otherwise only an ore item or a spade or pickaxe from any metal is accepted.
                ItemLibrary.Ore.any { item == it.item } ||
                        ItemLibrary.Metal.any { item == it.spade } ||
                        ItemLibrary.Metal.any { item == it.pickaxe }
            }
        }
    }

    /**
     * Defines that hammers, smithed bars and smithing items can be added to the smithing pouch.
     */
    fun smithing(stack: ItemStack): Boolean {
        val item = stack.m_41720_()
        return when {
            item == ItemLibrary.block_smelter.get().m_5456_() -> true
            item == ItemLibrary.block_smithing_anvil.get().m_5456_() -> true
            // Hammers, bars and links are accepted for every metal in the library.
            ItemLibrary.Metal.any { item == it.hammer }
                    || ItemLibrary.Metal.any { item == it.bar }
                    || ItemLibrary.Metal.any { item == it.links } -> true
            else -> false
        }
    }

    /**
     * Defines that logs, axes, and firemaking items can be added to the firemaking pouch.
     */
    fun woodcutting(stack: ItemStack): Boolean {
        val item = stack.m_41720_()
        return when {
            // The two tag checks read the stack itself; the remaining checks compare the item.
            stack.m_204117_(ItemTags.f_13182_) -> true
            stack.m_204117_(ItemTags.f_13180_) -> true
            item == ItemLibrary.tinderbox.get() -> true
            item == ItemLibrary.item_seed_nest.get() -> true
            ItemLibrary.Metal.any { item == it.hatchet } -> true
            else -> false
        }
    }

    /**
     * Defines that fletching items can be added to the fletching pouch.
     */
    fun fletching(stack: ItemStack): Boolean {
        val item = stack.m_41720_()
        return when {
            item == ItemLibrary.item_arrowshaft.get() -> true
            item == ItemLibrary.item_bowstring.get() -> true
            // Any item in the feathers collection is accepted.
            ItemLibrary.feathers.contains(item) -> true
            ItemLibrary.Metal.any { item == it.unstrung_crossbow } -> true
            ItemLibrary.Metal.any { item == it.arrowhead } -> true
            ItemLibrary.Metal.any { item == it.unfinished_bolt } -> true
            // Unstrung bows come from the wood table, while crossbows, arrowheads and bolts come
            // from the metal table.
            ItemLibrary.Wood.any { item == it.unstrung_shortbow } -> true
            ItemLibrary.Wood.any { item == it.unstrung_longbow } -> true
            else -> false
        }
    }

    /**
     * Defines that generic, jewelry and other craftable items can be added to the crafting pouch.
     */
    fun crafting(stack: ItemStack): Boolean {
        val item = stack.m_41720_()
        return when {
            // The fixed list of single items lives in isCraftingItem; gems are accepted here as uncut,
            // cut or gemscale.
            isCraftingItem(item) -> true
            ItemLibrary.Gem.any { item == it.uncut_gem } -> true
            ItemLibrary.Gem.any { item == it.gem } -> true
            ItemLibrary.Gem.any { item == it.gemscale } -> true
            else -> false
        }
    }

    /**
     * Defines that generic, jewelry and other craftable items can be added to the crafting pouch.
     */
    private fun isCraftingItem(item: Item) : Boolean {
        // Exact item matches only; Blocks.f_50058_ is compared through its m_5456_ item form.
        return when {
            item == ItemLibrary.item_chisel.get() -> true
            item == ItemLibrary.item_amulet.get() -> true
            item == ItemLibrary.item_unstrung_amulet.get() -> true
            item == ItemLibrary.item_bracelet.get() -> true
            item == ItemLibrary.item_necklace.get() -> true
            item == ItemLibrary.item_ring.get() -> true
            item == Blocks.f_50058_.m_5456_() -> true
            item == ItemLibrary.item_orb_uncharged.get() -> true
            item == ItemLibrary.Crop.flax.harvest -> true
            item == ItemLibrary.item_wool_ball.get() -> true
            item == ItemLibrary.item_mould_amulet.get() -> true
            item == ItemLibrary.item_mould_bracelet.get() -> true
            item == ItemLibrary.item_mould_necklace.get() -> true
            item == ItemLibrary.item_mould_ring.get() -> true
            item == ItemLibrary.item_molten_glass.get() -> true
            item == ItemLibrary.item_soda_ash.get() -> true
            item == ItemLibrary.item_sand_bucket.get() -> true
            else -> false
        }
    }

    /**
     * Defines that runecrafting items can be added to the runecrafting pouch.
     */
    fun runecrafting(stack: ItemStack): Boolean {
        return when {
            stack.m_41720_() == ItemLibrary.item_rune_essence.get() -> true
            // Any ItemTalisman instance passes, including subclasses.
            stack.m_41720_() is ItemTalisman -> true
            else -> false
        }
    }

    /**
     * Defines that farming items can be added to the farming pouch.
     */
    fun farming(stack: ItemStack): Boolean {
        // A pure type test, so subclasses of ItemHoe and ItemSeed also pass.
        return when (val item = stack.m_41720_()) {
            is ItemHoe -> true
            is ItemSeed -> true
            else -> false
        }
    }

    /**
     * Defines that herblore items can be added to the herblore pouch.
     */
    fun herblore(stack: ItemStack): Boolean {
        return when {
            // Any stack carrying herb, liquid or ingredient data passes before the type checks.
            stack.getHerb() != null -> true
            stack.getLiquid() != null -> true
            stack.getIngredient() != null -> true
            stack.m_41720_() is ItemHerbGrimy -> true
            stack.m_41720_() == ItemLibrary.item_empty_vial.get() -> true
            stack.m_41720_() is ItemPotion -> true
            stack.m_41720_() == ItemLibrary.block_potion_crucible.get().m_5456_() -> true
            else -> false
        }
    }

    /**
     * Defines that fishing items can be added to the fishing pouch.
     */
    fun fishing(stack: ItemStack): Boolean {
        // Besides ItemFishingBase, only the raw form of each listed fish is accepted.
        return when (val item = stack.m_41720_()) {
            is ItemFishingBase -> true
            else -> ItemLibrary.Fish.any { item == it.raw }
        }
    }

    /**
     * Defines that food items can be added to the food pouch.
     */
    fun food(stack: ItemStack): Boolean {
        // Accepted exactly when healing is non-null.
        return when (val item = stack.m_41720_()) {
            else -> item.healing != null
        }
    }

    /**
     * Defines that construction items can be added to the construction pouch.
     */
    fun construction(stack: ItemStack): Boolean {
        // Nails and hammers pass on type; any other item passes when its block has construction
        // data.
        return when (val item = stack.m_41720_()) {
            is ItemNail -> true
            is ItemHammer -> true
            else -> Block.m_49814_(item).getConstruction() != null
        }
    }

    /**
     * Defines that melee items can be added to the melee pouch.
     */
    fun melee(stack: ItemStack): Boolean {
        // Items that are not ItemMeleeWeapon pass only if their combat type is melee.
        return when (val item = stack.m_41720_()) {
            is ItemMeleeWeapon -> true
            else -> item.getCombatType() == CombatTypes.melee
        }
    }

    /**
     * Defines that range items can be added to the range pouch.
     */
    fun ranged(stack: ItemStack): Boolean {
        // Weapons and ammo pass on type; other items must report the ranged combat type.
        return when (val item = stack.m_41720_()) {
            is RangedWeapon -> true
            is ItemAmmo -> true
            else -> item.getCombatType() == CombatTypes.ranged
        }
    }

    /**
     * Defines that magic items can be added to the magic pouch.
     */
    fun magic(stack: ItemStack): Boolean {
        val item = stack.m_41720_()
        return when {
            // RuneSaver items, magic-typed items and every listed rune are accepted.
            item is RuneSaver -> true
            item.getCombatType() == CombatTypes.magic -> true
            ItemLibrary.Rune.any { item == it.rune } -> true
            else -> false
        }
    }
}
