/*
 * Checks the per-player rsmc data in two ways. A server-side change must reach the joined client's
 * copy. A save through saveWithoutId, loaded into a new ServerPlayer, must reproduce the same NBT
 * and values. A second test checks the cooldown helpers against Game.tick.
 */
package com.teltavel.rsmc.core

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.world.RecallLocation
import net.minecraft.client.Minecraft
import net.minecraft.nbt.CompoundTag
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PlayerDataTest {
    @Test
    fun `a joining player gets its data, server changes reach its client, and a save keeps them`() {
        val player = Game.player(client = true)
        val local = Minecraft.getInstance().player!!
        player.rsmc.skills[Skills.PRAYER].addXP(Skill.getExperienceForLevel(40), player)
        player.rsmc.prayer.setPoints(player, 30.0)
        player.setCooldown("core.test", 1234L)
        player.rsmc.addGoldPieces(player, 7)
        player.rsmc.prayer.prayers += "core.prayer"
        player.rsmc.equipment.inventory.cape = ItemStack(Items.FEATHER)
        player.rsmc.bank.setItem(0, ItemStack(Items.STRING, 500))
        player.rsmc.recalls[ResourceLocation("rsmc", "abyss")] = RecallLocation(Level.OVERWORLD, BlockPos(1, 2, 3))
        // These values are read from the client copy, so they must already have been synced.
        assertEquals(40, local.rsmc.skills[Skills.PRAYER].currentLevel)
        assertEquals(30.0, local.rsmc.prayer.prayerPoints)
        val copy = ServerPlayer(Game.server, Game.overworld, player.gameProfile)
        copy.load(player.saveWithoutId(CompoundTag()))
        val saved = CompoundTag().also(player.rsmc::writeToNBT)
        // The whole rsmc NBT must match, which also covers the recall location that the list below
        // leaves out.
        assertEquals(saved, CompoundTag().also(copy.rsmc::writeToNBT))
        assertEquals(listOf(40, 30.0, 1234L, 7, 500, Items.FEATHER), with(copy.rsmc) {
            listOf(skills[Skills.PRAYER].currentLevel, prayer.prayerPoints, cooldowns["core.test"], goldPieces, bank.getItem(0).count, equipment.inventory.cape.item)
        })
    }

    @Test
    fun `a cooldown blocks until its duration has passed`() {
        val player = Game.player()
        // false means the cooldown was free and is now running, and true means it still blocks.
        // After 3 ticks it is free again.
        assertFalse(player.useCooldown("core.cooldown", 3))
        assertTrue(player.useCooldown("core.cooldown", 3))
        Game.tick(3)
        assertFalse(player.useCooldown("core.cooldown", 3))
    }
}
