/*
 * Registers villager pickpocketing: setup builds one drop table per entry, named "villager." plus
 * the profession's m_150028_() value, then one pickpocket per entry from the same list. Each Entry
 * pairs a profession with its level, experience, icon and a builder lambda that fills its table.
 * Some lambdas copy an already built table entry by entry through copy, keeping weight and tail.
 * The top-level arrays and builders hold smaller tables, and seed builds a table from a kit system
 * weighted toward lower tiers.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.thieving.Pickpockets
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Blocks

/** Builds a table in place. */
fun buildDropTable(block: DropTables.Builder.() -> Unit): DropTable = dropTable(block)

/** The shepherd's and fletcher's sub-tables: one of the items, each as likely. */
internal val shepherdTable get() = arrayOf(Items.SHEARS, Items.MUTTON)
/**
 * Both arrays are getters, so they are rebuilt on each read and the ItemLibrary suppliers run at
 * read time, not when the file loads.
 */
internal val fletcherTable get() = arrayOf(ItemLibrary.item_arrowshaft.get(), ItemLibrary.item_bowstring.get(), Items.FEATHER)

/** The mason's sub-tables: stone, and the mason's tools. */
internal val masonStones: DropTables.Builder.() -> Unit = {
    weighted(Blocks.f_50652_, 1f)
    weighted(Blocks.STONE, 1f)
}
/**
 * These are builder lambdas rather than built tables, so a caller applies them inside its own
 * DropTables builder.
 */
internal val masonTools: DropTables.Builder.() -> Unit = {
    weighted(ItemLibrary.item_chisel.get(), 1f)
    weighted(ItemLibrary.item_hammer_stone.get(), 1f)
}

/**
 * Pickpocketing villagers: one table "villager.<profession>" and one pickpocket per profession,
 * harder professions needing more Thieving and giving more experience.
 */
class BuiltinPickpockets : BuiltinPlugin {

    /**
     * One of the kits' seeds (by [accessor]), 1 to [count] of it, lower tiers more likely (weight
     * 1 / tier).
     */
    fun <K : ItemKit> seed(kits: KitSystem<K>, count: Int = 1, accessor: (K) -> Item, tier: (K) -> Double): DropTable = dropTable {
        // The tier is floored at 0.1 before inverting, so a tier of 0 or below gets weight 10
        // instead of dividing by zero or going negative. Tier 2 gives weight 0.5 and tier 4 gives
        // 0.25. An empty kit system gives an empty table.
        kits.forEach { weighted(accessor(it).drops(1, count), (1.0 / tier(it).coerceAtLeast(0.1)).toFloat()) }
    }

    /**
     * One profession's settings; table runs against a DropTables.Builder, so it can add entries
     * itself or copy a finished table.
     */
    private class Entry(
        val profession: VillagerProfession,
        val level: Int,
        val exp: Double,
        val icon: () -> ItemStack,
        val table: DropTables.Builder.() -> Unit,
    )

    /**
     * This is a getter, so each read builds a new list and evaluates every table reference again.
     * In this list, levels rise from 1 to 65 and experience from 8 to 65.
     */
    private val entries
        get() = listOf(
            Entry(VillagerProfession.NONE, 1, 8.0, GeneralIcon) { copy(GeneralDrops) },
            Entry(VillagerProfession.NITWIT, 1, 8.0, NitwitIcon) { copy(NitwitDrops) },
            Entry(VillagerProfession.FARMER, 10, 14.5, FarmerOnionSeed, FarmerTable(this@BuiltinPickpockets)),
            Entry(VillagerProfession.FISHERMAN, 15, 20.0, { ItemLibrary.item_fishing_small_net.get().stack }, FishermanTable),
            Entry(VillagerProfession.SHEPHERD, 15, 20.0, ShepherdIcon) { copy(ShepherdDrops) },
            Entry(VillagerProfession.BUTCHER, 20, 24.0, ButcherCookedBird, ButcherTable),
            Entry(VillagerProfession.FLETCHER, 25, 28.0, { ItemLibrary.headlessArrow.get().stack }) { copy(FletcherDrops) },
            Entry(VillagerProfession.LEATHERWORKER, 30, 32.0, { ItemLibrary.Leather.common.leather.stack }) { copy(LeatherWorkerDrops) },
            Entry(VillagerProfession.MASON, 35, 36.0, { ItemLibrary.item_chisel.get().stack }) { copy(MasonDrops) },
            Entry(VillagerProfession.CARTOGRAPHER, 40, 40.0, CartographerGlass, CartographerTable),
            Entry(VillagerProfession.CLERIC, 45, 45.0, { ItemLibrary.Gem.opal.gem.stack }, ClericTable),
            Entry(VillagerProfession.LIBRARIAN, 50, 50.0, { ItemLibrary.Rune.mind.rune.stack }) { copy(LibrarianDrops) },
            Entry(VillagerProfession.TOOLSMITH, 55, 55.0, { ItemLibrary.Metal.iron.hammer.stack }) { copy(ToolSmithDrops) },
            Entry(VillagerProfession.WEAPONSMITH, 60, 60.0, { ItemLibrary.Metal.iron.sword.stack }, WeaponSmithDrops),
            Entry(VillagerProfession.ARMORER, 65, 65.0, { ItemLibrary.Metal.iron.chestplate.stack }, ArmorerTable),
        )

    /** Adds every entry of a built table. */
    private fun DropTables.Builder.copy(table: DropTable) = table.entries.values.forEach { weighted(it.item, it.weight, it.tail) }

    /**
     * Tables are registered in the first pass and pickpockets in the second, and both key on the
     * same m_150028_() name.
     */
    override fun setup() {
        // The list is read once and reused for both passes, so the tables and pickpockets come
        // from the same entries.
        val entries = entries
        DropTables.builtin {
            // Two entries with the same profession would produce the same table name.
            entries.forEach { "villager.${it.profession.m_150028_()}"(it.table) }
        }
        entries.forEach {
            val name = it.profession.m_150028_()
            // Every pickpocket gets the translation key entity.minecraft.villager.<name>, the same
            // 0.5 argument, and the shared failure and success messages.
            Pickpockets.builtin(
                make(
                    it.profession, it.level, it.exp, it.icon,
                    TranslatableComponent("entity.minecraft.villager.$name"),
                    0.5,
                    TranslatableComponent("info.pickpocket.failure"),
                    TranslatableComponent("info.pickpocket.success"),
                )
            )
        }
    }
}
