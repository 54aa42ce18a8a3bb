/*
 * Stores tables by name through its StringValueDataManager base and provides a builder for
 * defining tables in code. getDrops is where a roll starts: it merges every picker's result, lets
 * the cleaning event edit a mutable copy of the items and posts any announcements. Builder keys
 * entries by insertion count, like the keys DropTable.Def gives JSON tables.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.discord.Discord
import com.teltavel.rsmc.droptable.provider.DropResult
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block

/**
 * Drop tables by name; "name" { weighted(...) } builds and stores one.
 */
object DropTables : StringValueDataManager<DropTable>("dropTables", DropTable.Def::class) {
    /**
     * The receiver string is the name the table is stored under; the block runs on a fresh
     * Builder, so entries never carry over between tables.
     */
    operator fun String.invoke(block: Builder.() -> Unit) = set(this, Builder().apply(block).table)

    /**
     * Rolls every picker; the items then pass CleanDropsEvent handlers, and announced drops go to
     * the drops webhook.
     */
    fun getDrops(context: DropTableContext, pickers: List<DropPicker>): List<ItemStack> {
        val result = DropResult.flatten(pickers.map { it.getResult(context) })
        // Handlers edit this copy, and its list, not result.items, is what the caller gets back.
        val event = CleanDropsEvent(context.attacker, context, result.items.toMutableList())
        event.post()
        if (result.announcements.isNotEmpty()) {
            val title = TextComponent("").append(context.attacker.displayName).append(" received ")
            // Joins the texts with commas; two drops give "<name> received A, B".
            result.announcements.forEachIndexed { i, (_, text) -> title.append(if (i == 0) text else TextComponent(", ").append(text)) }
            Discord.sendServerMessage(context.attacker, title, result.announcements.map { it.first })
        }
        return event.items
    }

    class Builder {
        private val entries = LinkedHashMap<String, WeightedObject<Drop>>()

        /**
         * Copies the entries, so later weighted calls do not change a table that was already
         * handed out.
         */
        val table: DropTable get() = DropTable(LinkedHashMap(entries))

        /** A null drop adds nothing. */
        fun weighted(drop: Drop?, weight: Float, tail: Float? = null) {
            // The key is the count before insertion ("0", "1", ...); a skipped null drop does not
            // use up a key.
            if (drop != null) entries[entries.size.toString()] = WeightedObject(drop, weight, tail)
        }

        fun weighted(item: Item, weight: Float) = weighted(item.drops(), weight)
        fun weighted(stack: ItemStack, weight: Float) = weighted(stack.drops(), weight)
        fun weighted(block: Block, weight: Float) = weighted(block.drops(), weight)

        /** Rolls the table of that name when picked. */
        fun weighted(table: String, weight: Float) = weighted(table.drops(), weight)
        fun weighted(table: DropTable, weight: Float) = weighted(table.drops(), weight)

        /** Gives every drop of the list when picked. */
        fun weighted(list: List<Drop>, weight: Float) = weighted(list.drops(), weight)
        fun weighted(script: DropProviderScript, weight: Float) = weighted(script.drops(), weight)
    }
}
