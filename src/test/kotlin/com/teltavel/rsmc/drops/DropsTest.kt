/*
 * Exercises the drop tables through real game actions on a test player: killing mobs, mining ores,
 * pickpocketing villagers, opening caskets and following a clue scroll. Private extension helpers
 * on ServerPlayer set up each action and read back its outcome as inventory stacks, item entities
 * lying nearby, chat strings or skill experience. Each test starts from its own Game.player()
 * call, while registries such as DropTables, Clues and ClueDifficulties are read as shared state.
 * Where an outcome depends on chance, the test seeds the player's random rather than accepting any
 * result.
 */
package com.teltavel.rsmc.drops

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.use
import com.teltavel.rsmc.capability.useScriptData
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetInjectDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.treasuretrails.ClueDifficulties
import com.teltavel.rsmc.treasuretrails.Clues
import java.util.Random
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block
import net.minecraft.world.phys.AABB
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DropsTest {
    /**
     * Only the main inventory list is read, with empty slots dropped, so armour and offhand stacks
     * never count.
     */
    private fun ServerPlayer.inv() = inventory.items.filter { !it.isEmpty }
    /**
     * Sums counts over all matching stacks, so an item split across several stacks is counted in
     * full.
     */
    private fun ServerPlayer.count(item: Item) = inv().filter { it.item == item }.sumOf { it.count }
    /**
     * Lists the items of item entities inside the player's block box grown by four in each
     * direction, which is wide enough to catch drops from a mob or block one step away.
     */
    private fun ServerPlayer.near() = level.m_45976_(ItemEntity::class.java, AABB(blockPosition()).inflate(4.0)).map { it.item.item }
    /**
     * Tests compare these strings with bare translation keys such as "info.pickpocket.success",
     * with any arguments in brackets.
     */
    private fun ServerPlayer.msgs() = chatMessages.map { it.string }
    private fun ServerPlayer.skill(skill: com.teltavel.rsmc.skill.SkillBase) = getRsmc().skills[skill]

    /**
     * Returns the mob so a caller can check whether it died; the loop gives up after 100 attacks
     * rather than looping forever.
     */
    private fun ServerPlayer.kill(type: EntityType<out Mob>): Mob {
        val mob = type.m_20615_(level)!!.also { it.m_6034_(x + 1, y, z); level.m_7967_(it) }
        // With 1e8 total experience in Attack and Strength, the outcome does not depend on the
        // player's starting stats.
        listOf(Skills.ATTACK, Skills.STRENGTH).forEach { skill(it).totalExperience = 1e8 }
        mob.health = 1f
        // invulnerableTime is cleared before each hit so the hurt cooldown after one attack does
        // not swallow the next.
        repeat(100) { if (mob.isAlive) { mob.invulnerableTime = 0; attack(mob) } }
        return mob
    }

    /**
     * Returns true only when destroyBlock succeeds and the spot then holds block_ore_empty, so a
     * refused harvest and a break that leaves any other block both give false.
     */
    private fun ServerPlayer.mine(ore: Block, tool: ItemStack): Boolean {
        val pos = blockPosition().offset(1, 0, 0)
        level.m_7731_(pos, ore.m_49966_(), 3)
        setItemInHand(MAIN_HAND, tool)
        return gameMode.destroyBlock(pos) && level.m_8055_(pos).block == ItemLibrary.block_ore_empty.get()
    }

    /**
     * The villager is given the profession before the interaction, so the profession's table is
     * the one rolled.
     */
    private fun ServerPlayer.pickpocket(profession: VillagerProfession) = interactOn(
        EntityType.VILLAGER.m_20615_(level)!!.also {
            it.villagerData = it.villagerData.setProfession(profession)
            it.m_6034_(x + 1, y, z)
            level.m_7967_(it)
        }, MAIN_HAND)


    @Test
    fun `built-in tables exist and a mob killed by a player drops what its tables roll`() {
        val p = Game.player()
        // Checks a sample of table keys across ores, logs, crops, mobs, bosses, villagers and clue
        // tiers, not the full list.
        assertTrue(DropTables.keys.containsAll(listOf("ore.copper", "log.oak", "crop.onion", "mob.bones", "gw.boss.bandos", "villager.farmer", "tt.easy")))
        assertTrue(!p.kill(EntityType.BLAZE).isAlive)
        // Both the blaze's vanilla drop and the small ashes from the mob tables must be present.
        assertTrue(p.near().containsAll(listOf(Items.BLAZE_ROD, ItemLibrary.item_ashes_small.get())))
    }

    @Test
    fun `a broken ore block drops its ore and leaves an empty rock`() {
        val p = Game.player()
        assertTrue(p.mine(ItemLibrary.Ore.copper.block, ItemLibrary.Metal.bronze.pickaxe.stack))
        assertTrue(ItemLibrary.Ore.copper.item in p.near())
    }

    @Test
    fun `only a pickaxe of the ore's tier or above harvests it`() {
        val p = Game.player()
        // Mining experience is maxed so that only the tool, not the skill level, can cause a
        // refusal.
        p.skill(Skills.MINING).totalExperience = 1e8
        // Cases in order: no tool, a hatchet of the right tier, a pickaxe below adamant's tier,
        // then a rune pickaxe that suffices.
        assertTrue(!p.mine(ItemLibrary.Ore.copper.block, ItemStack.EMPTY))
        assertTrue(!p.mine(ItemLibrary.Ore.copper.block, ItemLibrary.Metal.bronze.hatchet.stack))
        assertTrue(!p.mine(ItemLibrary.Ore.adamant.block, ItemLibrary.Metal.bronze.pickaxe.stack))
        assertTrue(p.mine(ItemLibrary.Ore.adamant.block, ItemLibrary.Metal.rune.pickaxe.stack))
        // The single adamant ore shows that the three refused attempts dropped no ore at all.
        assertEquals(listOf(ItemLibrary.Ore.adamant.item), p.near().filter { ItemLibrary.Ore.isOre(it) })
    }

    @Test
    fun `a thief pickpockets a farmer for its loot and experience`() {
        val p = Game.player()
        val thieving = p.skill(Skills.THIEVING).apply { totalExperience = 1e8 }
        // Candidate seeds are 0, 1 shl 32, 2 shl 32 and so on; the first whose java.util.Random
        // gives a first nextDouble below 0.5 is used, so the test relies on the pickpocket's first
        // draw from p.random following that sequence.
        p.random.setSeed((0L..99).map { it shl 32 }.first { Random(it).nextDouble() < 0.5 })
        p.pickpocket(VillagerProfession.FARMER)
        // A successful farmer pickpocket must add exactly 14.5 experience.
        assertEquals(1e8 + 14.5, thieving.totalExperience)
        assertTrue(p.inv().isNotEmpty())
        assertEquals(listOf("info.pickpocket.success"), p.msgs())
    }

    @Test
    fun `a failed pickpocket hurts the thief, and a full inventory gets no roll`() {
        val p = Game.player()
        // The opposite choice: the first unshifted seed from 0 to 99 whose first nextDouble is at
        // least 0.5, so the roll fails.
        p.random.setSeed((0L..99).first { Random(it).nextDouble() >= 0.5 })
        val health = p.health
        p.pickpocket(VillagerProfession.FARMER)
        // A failure costs exactly one health point and leaves the inventory empty.
        assertEquals(listOf(health - 1, 0), listOf(p.health, p.inv().size))
        assertEquals(listOf("info.pickpocket.failure"), p.msgs())
        val q = Game.player()
        val thieving = q.skill(Skills.THIEVING).apply { totalExperience = 1e8 }
        // 36 stacks of 64 fill every main inventory slot, leaving no room for loot.
        repeat(36) { q.inventory.add(ItemStack(Items.BLAZE_ROD, 64)) }
        q.pickpocket(VillagerProfession.FARMER)
        assertEquals(listOf("info.inventory.full"), q.msgs())
        // Experience is unchanged, so a full inventory stops the attempt before any roll or
        // reward.
        assertEquals(1e8, thieving.totalExperience)
    }

    @Test
    fun `a barrows casket rolls the killed brothers' pre-rolls and the rewards their potential unlocks`() {
        val p = Game.player()
        // Script data gives a base potential of 100, five kills and only Ahrim marked killed, so
        // only Ahrim's items may appear.
        p.useScriptData { it["barrows"] = mapOf("basePotential" to 100, "killCount" to 5, "targets" to mapOf("ahrim" to mapOf("killed" to true))) }
        p.use(ItemLibrary.item_casket.get().stack { orCreateTag.putString("casket", "barrows") })
        // Coins must land between 10 and 118 inclusive.
        assertTrue(p.count(ItemLibrary.coin) in 10..118)
        assertTrue(p.inv().all { it.item == ItemLibrary.coin || it.item in ItemLibrary.Barrows.ahrim.getItems() })
    }

    @Test
    fun `barrows potential is capped before kills add to it, and only killed brothers pre-roll`() {
        val p = Game.player()
        val killed = mapOf("killed" to true)
        p.useScriptData { it["barrows"] = mapOf("basePotential" to 5000, "killCount" to 3, "targets" to mapOf("ahrim" to killed, "dharok" to killed, "karil" to mapOf("killed" to false))) }
        // The context is built directly with source CASKET, so the table's generators can be
        // inspected without opening a casket.
        val context = DropTableContext(p, p, p.random, 0f, DropSource.CASKET)
        // Destructuring takes the first generator's drops as the pre-rolls and the second's as the
        // potential-driven rewards.
        val (preRoll, dynamic) = DropTables["barrows"]!!.generators.map { it.generateDrops(context) }
        // Eight pre-rolls come from Ahrim and Dharok together; Karil, marked not killed, adds
        // none.
        assertEquals(8, preRoll.count { it.item.dropData.preRoll })
        // The expected weights hold only if the base potential of 5000 is capped before the three
        // kills are added.
        assertEquals(listOf(1000f, 506f), dynamic.map { it.weight })
    }

    @Test
    fun `a bonecrusher in the inventory turns a kill's remains into prayer experience`() {
        val p = Game.player()
        // The bonecrusher only needs to be in the inventory, not held.
        p.inventory.add(ItemLibrary.item_bonecrusher.get().stack)
        val prayer = p.skill(Skills.PRAYER).totalExperience
        p.kill(EntityType.BLAZE)
        // The blaze rod still drops but no ItemRemains lies nearby, so the remains were consumed
        // rather than dropped.
        assertTrue(Items.BLAZE_ROD in p.near() && p.near().none { it is ItemRemains })
        // The prayer gain must be 12.5, within 0.01.
        assertEquals(12.5, p.skill(Skills.PRAYER).totalExperience - prayer, 0.01)
    }

    @Test
    fun `stone spirits add ore to mined ore, which goes into the inventory when drops are injected`() {
        // A client-linked player is needed so the SetInjectDrops packet can go to the server and
        // turn on putting drops straight into the inventory.
        val p = Game.player(client = true)
        RSMCPacketHandler.sendToServer(SetInjectDrops(true))
        // Three stone spirits are placed in hotbar slot 8.
        p.inventory.items[8] = ItemLibrary.stoneSpirit.get().stack(3)
        assertTrue(p.mine(ItemLibrary.Ore.copper.block, ItemLibrary.Metal.bronze.pickaxe.stack))
        // Two copper and two spirits remain: one spirit was used to add one ore to the single ore
        // mined.
        assertEquals(listOf(2, 2), listOf(p.count(ItemLibrary.Ore.copper.item), p.count(ItemLibrary.stoneSpirit.get())))
    }

    @Test
    fun `a clue scroll draws steps of its difficulty and ends in its casket, which opens into items`() {
        val p = Game.player()
        // All six difficulty tiers must be registered.
        assertTrue(ClueDifficulties.keys.containsAll(listOf("beginner", "easy", "medium", "hard", "elite", "master")))
        val scroll = ItemLibrary.clueScroll.get().stack { orCreateTag.putString("difficulty", "easy") }
        p.use(scroll)
        // Using an easy scroll sets a step count of 2 or 3 and picks a clue valid for the easy
        // difficulty.
        assertTrue(scroll.tag!!.getInt("steps") in 2..3 && Clues[scroll.tag!!.getString("clue")]!!.isValidForDifficulty(ClueDifficulties["easy"]!!))
        // Up to ten steps are followed, and the loop stops acting once the held stack is no longer
        // this same scroll object, which happens when the last step replaces it.
        repeat(10) {
            if (p.mainHandItem !== scroll) return@repeat
            val data = scroll.tag!!.getCompound("clueData")
            // For a step with coordinates, the player is moved to the centre of that x, z column
            // before using the scroll.
            if (data.contains("x")) p.m_6034_(data.getInt("x") + 0.5, p.y, data.getInt("z") + 0.5)
            // Tag type 8 is the NBT string type; each string names a registry item the step asks
            // for, which is added to the inventory.
            data.getList("items", 8).forEach { p.inventory.add(ForgeRegistries.ITEMS.getValue(ResourceLocation(it.asString))!!.stack) }
            p.use(scroll)
        }
        // The finished clue must leave exactly one casket, tagged with the scroll's difficulty.
        val casket = p.inv().single { it.item == ItemLibrary.item_casket.get() }
        assertEquals("easy", casket.tag!!.getString("casket"))
        val before = p.inv().sumOf { it.count }
        p.use(casket)
        // Opening empties that same casket stack and raises the total item count above what it was
        // before.
        assertTrue(casket.isEmpty && p.inv().sumOf { it.count } > before)
    }
}
