/*
 * A treasure-trail clue. Its first check picks random metal weapons and armour, stores their
 * registry names on the scroll and tells the player. Later checks pass only if the player holds
 * every listed item in the needed numbers. The list persists between checks in the scroll's
 * clueData compound, so the first check always fails and hands out the task.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.treasuretrails.ClueScript
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.StringTag
import net.minecraft.nbt.Tag
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.registries.ForgeRegistries

/**
 * Bring [min] to [max] random metal weapons and armour of level [level] or below: the clue passes
 * when the player carries them all. The items are kept in the scroll's "clueData".
 */
class RandomItems(val level: Int, val min: Int, val max: Int) : ClueScript {

    /**
     * Rebuilt on each read from the metals at or below level.
     */
    private val pool: List<Item>
        get() = ItemLibrary.Metal.filter { it.level <= level }.flatMap { it.weapons.toList() + it.armorItems }

    override fun check(entity: LivingEntity, stack: ItemStack, world: Level): Boolean {
        // getCompound returns a new empty compound when the key is missing, so it is put back to
        // make sure later writes land in the stack's tag.
        val data = stack.orCreateTag.getCompound("clueData").also { stack.orCreateTag.put("clueData", it) }
        if (!data.contains("items")) {
            // With no metal at or below level, the clue passes at once and stores nothing.
            val pool = pool.ifEmpty { return true }
            // With min 2 and max 4, this is 2 + nextInt(3), giving 2 to 4 items; a max below min
            // gives exactly min.
            val count = min + world.random.nextInt((max - min).coerceAtLeast(0) + 1)
            // Picks are independent, so the same item can appear more than once.
            val items = List(count) { pool[world.random.nextInt(pool.size)] }
            data.put("items", ListTag().also { list -> items.forEach { list.add(StringTag.valueOf(it.registryName.toString())) } })
            val names = items.map { it.stack.hoverName.string }.joinToString(", ")
            entity.sendMessage(TranslatableComponent("info.clue.items", TextComponent(names)), net.minecraft.Util.NIL_UUID)
            // The first check only sets the task and always fails.
            return false
        }
        val list = data.getList("items", Tag.TAG_STRING.toInt())
        // Names that no longer resolve in the item registry are dropped, so fewer items may be
        // needed.
        val items = (0 until list.size).mapNotNull { ForgeRegistries.ITEMS.getValue(ResourceLocation(list.getString(it))) }
        // Only a player can hold the items; any other entity fails.
        val player = entity as? Player ?: return false
        val inv = PlayerInventoryManager(player)
        // Duplicates are counted, so two iron swords in the list need two in the inventory.
        if (items.groupingBy { it }.eachCount().any { (item, needed) -> inv.getCount { it.item == item } < needed }) {
            entity.sendMessage(TranslatableComponent("info.clue.missing_items"), net.minecraft.Util.NIL_UUID)
            return false
        }
        return true
    }

    /**
     * Reports the clue's settings.
     */
    override val properties: Map<String, Any> get() = mapOf("level" to level, "min" to min, "max" to max)
}
