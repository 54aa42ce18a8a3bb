/*
 * Shorthands that turn items, stacks, blocks, table names, tables, drop lists and provider scripts
 * into Drop values, plus builders for in-place tables and for pickers of named tables. Most drops
 * overloads end in the private DropProvider.drop, which packs their options into DropData and
 * leaves preRoll and groom false. The @JvmName functions are plain-argument forms of the
 * extensions.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.droptable.picker.NamedTable
import com.teltavel.rsmc.droptable.picker.SubTable
import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.droptable.provider.ItemDrop
import com.teltavel.rsmc.droptable.provider.ItemsDrop
import com.teltavel.rsmc.droptable.provider.ScriptedDrop
import com.teltavel.rsmc.droptable.provider.TableDrop
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block

/**
 * Reorders its flags into DropData's order (min, max, announce, rare, unique, weightedOnly), with
 * broadcast becoming announce.
 */
private fun DropProvider.drop(
    min: Int, max: Int, scripts: List<DropScript>, customEffects: List<DropScript>,
    rare: Boolean, weightedOnly: Boolean, broadcast: Boolean, unique: Boolean,
) = Drop(this, DropData(min, max, broadcast, rare, unique, weightedOnly), scripts, customEffects)

/**
 * The stack dropped min..max times (each a copy of the stack); broadcast announces it, noted gives
 * it as a bank note.
 */
fun ItemStack.drops(
    min: Int = 1, max: Int = min, scripts: List<DropScript> = emptyList(), customEffects: List<DropScript> = emptyList(),
    rare: Boolean = false, weightedOnly: Boolean = false, broadcast: Boolean = false, unique: Boolean = false, noted: Boolean = false,
): Drop = if (noted) ScriptedDrop(DropNote(this, min, max)).drop(1, 1, scripts, customEffects, rare, weightedOnly, broadcast, unique)
else ItemDrop(this).drop(min, max, scripts, customEffects, rare, weightedOnly, broadcast, unique)

/**
 * Wraps the item in a new one-item stack and passes every option on, noted included.
 */
fun Item.drops(
    min: Int = 1, max: Int = min, scripts: List<DropScript> = emptyList(), customEffects: List<DropScript> = emptyList(),
    rare: Boolean = false, weightedOnly: Boolean = false, broadcast: Boolean = false, unique: Boolean = false, noted: Boolean = false,
): Drop = ItemStack(this).drops(min, max, scripts, customEffects, rare, weightedOnly, broadcast, unique, noted)

/**
 * Goes through the block's item form, so only the count range can be set and every other option
 * keeps its default.
 */
fun Block.drops(min: Int = 1, max: Int = min): Drop = asItem().drops(min, max)

/**
 * Exposes only the count range and unique; the other flags stay off.
 */
@JvmName("dropsOf")
fun drops(item: Item, min: Int = 1, max: Int = min, unique: Boolean = false) = item.drops(min, max, unique = unique)

/**
 * The stack form of the function above, with the same three options.
 */
@JvmName("dropsOf")
fun drops(stack: ItemStack, min: Int = 1, max: Int = min, unique: Boolean = false) = stack.drops(min, max, unique = unique)

/** Rolls the named table, looked up when the drop rolls. */
fun String.drops(
    min: Int = 1, max: Int = min, scripts: List<DropScript> = emptyList(), customEffects: List<DropScript> = emptyList(),
    rare: Boolean = false, weightedOnly: Boolean = false, broadcast: Boolean = false, unique: Boolean = false,
): Drop = TableDrop(NamedTable(this)).drop(min, max, scripts, customEffects, rare, weightedOnly, broadcast, unique)

/**
 * Embeds the table object rather than a name, so later changes to DropTables do not reach it; the
 * given DropData is used as is, including preRoll and groom.
 */
fun DropTable.drops(data: DropData = DropData()): Drop = Drop(TableDrop(SubTable(this)), data)

/** Gives every drop of the list, min..max times. */
fun List<Drop>.drops(
    min: Int = 1, max: Int = min, scripts: List<DropScript> = emptyList(), customEffects: List<DropScript> = emptyList(),
    rare: Boolean = false, weightedOnly: Boolean = false, broadcast: Boolean = false, unique: Boolean = false,
): Drop = ItemsDrop(this).drop(min, max, scripts, customEffects, rare, weightedOnly, broadcast, unique)

/**
 * Wraps the script in ScriptedDrop, with counts and flags set here as in the other overloads.
 */
fun DropProviderScript.drops(
    min: Int = 1, max: Int = min, scripts: List<DropScript> = emptyList(), customEffects: List<DropScript> = emptyList(),
    rare: Boolean = false, weightedOnly: Boolean = false, broadcast: Boolean = false, unique: Boolean = false,
): Drop = ScriptedDrop(this).drop(min, max, scripts, customEffects, rare, weightedOnly, broadcast, unique)

/** A table built in place, not stored by name. */
fun dropTable(block: DropTables.Builder.() -> Unit): DropTable = DropTables.Builder().apply(block).table

/** One of the items, each as likely. */
fun dropTable(items: Array<out Item>): DropTable = dropTable { items.forEach { weighted(it, 1f) } }

/**
 * The extension form of dropTable(items); three items get the keys "0", "1" and "2", each with
 * weight 1.
 */
@JvmName("dropTableOf")
fun Array<out Item>.dropTable(): DropTable = dropTable(this)

/** Picks from the named table: with chance weight, min..max times. */
fun String.pick(weight: Double = 1.0, min: Int = 1, max: Int = min) = DropPicker(NamedTable(this), weight, min, max)

/**
 * Looks up the named table with weight 1.0 and a single pick.
 */
@JvmName("pickTable")
fun pick(name: String) = name.pick()
