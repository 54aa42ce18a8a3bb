/*
 * Tests item use on a running game server. Each test touches Game.server, takes a player from
 * Game.player(), then either calls the private use helper or drops an item entity and ticks once,
 * and checks skills, hand, inventory or gold. The helper puts the first stack in the main hand,
 * adds any further stacks to the inventory, then calls the player's use extension on the first
 * stack.
 */
package com.teltavel.rsmc.skills

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.count
import com.teltavel.rsmc.use
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.StringTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ItemsTest {
    private fun use(p: ServerPlayer, stack: ItemStack, vararg more: ItemStack) {
        p.setItemInHand(InteractionHand.MAIN_HAND, stack)
        // Further stacks go to the inventory, not a hand; the juicing test passes its water this
        // way.
        more.forEach { p.inventory.add(it) }
        p.use(stack)
    }


    @Test
    fun `a single-skill XP lamp adds its XP to that skill and is used up`() {
        Game.server
        val p = Game.player()
        val lamp = ItemLibrary.item_experience_lamp.get().stack.apply {
            // The tag holds the XP under "value" and the skill names under "skills". With the
            // single name "fishing", the check expects all 150 on FISHING.
            tag = CompoundTag().apply { putDouble("value", 150.0); put("skills", ListTag().apply { add(StringTag.valueOf("fishing")) }) }
        }
        use(p, lamp)
        assertEquals(150.0, p.rsmc.skills[Skills.FISHING].totalExperience)
        assertTrue(p.mainHandItem.isEmpty)
    }

    @Test
    fun `a bird nest gives a seed and an empty nest`() {
        Game.server
        val p = Game.player()
        use(p, stack(ItemLibrary.item_seed_nest.get(), 2))
        assertEquals(1, p.mainHandItem.count)
        assertEquals(1, p.count(ItemLibrary.item_empty_nest.get()))
    }

    @Test
    fun `juicing fruit with water gives juice`() {
        Game.server
        val p = Game.player()
        val fruit = ItemLibrary.Fruit.cherry
        // Herblore XP is set to exactly the amount for the fruit's level, so the player just meets
        // that level.
        p.rsmc.skills[Skills.HERBLORE].totalExperience = Skill.getExperienceForLevel(fruit.level)
        use(p, stack(fruit.harvest, 3), stack(ItemLibrary.item_liquid_water.get(), 5))
        // Expected juice is 1 + level / 10 in integer division, capped at 3 by the fruit given:
        // level 25 gives 3 and level 5 gives 1.
        assertEquals(minOf(3, 1 + fruit.level / 10), p.count(fruit.liquid))
    }

    @Test
    fun `picking up coins adds gold pieces`() {
        Game.server
        val p = Game.player()
        val coins = ItemEntity(p.level, p.x, p.y, p.z, stack(ItemLibrary.coin, 25))
        p.level.addFreshEntity(coins)
        // One tick lets the coins be picked up. They must show as 25 gold pieces, with no coin
        // item kept.
        Game.tick()
        assertEquals(25, p.rsmc.goldPieces)
        assertEquals(0, p.count(ItemLibrary.coin))
    }
}
