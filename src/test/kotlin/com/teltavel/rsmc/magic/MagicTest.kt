/*
 * Tests casting through the network path: caster makes a client-linked player with an exact Magic
 * level, a held item and given inventory stacks, and binds one spell to spell book slot 0, then
 * the test sends CastSpellMessage and checks runes, experience, status effects, cooldowns and
 * chat. Other tests cover the lunar book's registration, spell tablets, rune-saving staves and
 * binding a spell by clicking in the open spell book. Rune costs are checked by counting what is
 * left afterwards, so each test's starting stacks set the expected numbers.
 */
package com.teltavel.rsmc.magic

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ItemLibrary.Rune
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.spells.CastSpellMessage
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.applyStatusEffect
import com.teltavel.rsmc.statuseffects.hasStatusEffect
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.InteractionHand
import net.minecraft.client.Minecraft
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.packets.spells.OpenSpellBookMessage
import com.teltavel.rsmc.packets.spells.SetSelectedSpellIndex
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class MagicTest {
    init { Game.server }

    /**
     * Magic experience is set to the exact total for the given level, so requirement checks land
     * exactly on that level.
     */
    private fun caster(level: Int, spell: String, vararg items: ItemStack, held: ItemStack = ItemStack.EMPTY): ServerPlayer {
        val p = Game.player(client = true)
        p.setItemInHand(InteractionHand.MAIN_HAND, held)
        p.rsmc.skills[Skills.MAGIC].totalExperience = Skill.getExperienceForLevel(level)
        items.forEach { p.inventory.add(it) }
        p.rsmc.spellBook.bind(0, MagicSpells[spell])
        return p
    }

    /**
     * The item is typed Any so either an Item or a rune's item can be compared against each
     * stack's item.
     */
    private fun count(p: ServerPlayer, item: Any) = PlayerInventoryManager(p).getCount { it.item == item }

    @Test
    fun `the lunar book and its 16 spells are there after start`() {
        Game.start()
        val book = SpellBooks["lunar"]!!
        val lunar = MagicSpells.allItems.filter { it.spellBook == book }
        assertEquals(16, lunar.size)
        // The Magic skill guide must have one entry per lunar spell under the book's display name.
        assertEquals(16, Skills.MAGIC.skillGuide.getGuides(book.displayName.string).size)
    }

    @Test
    fun `cure me removes poison, uses the runes, gives XP and sets the cooldown`() {
        // Starting with 3 cosmic, 2 astral and 1 law, a cast leaving 1, 0 and 0 means cure me
        // costs 2 cosmic, 2 astral and 1 law.
        val p = caster(71, "cureMe", stack(Rune.cosmic.rune, 3), stack(Rune.astral.rune, 2), stack(Rune.law.rune, 1))
        p.applyStatusEffect(StatusEffectInstance("poison", 100, p.uuid, emptyMap()))
        val xp = p.rsmc.skills[Skills.MAGIC].totalExperience
        RSMCPacketHandler.sendToServer(CastSpellMessage)
        assertFalse(p.hasStatusEffect("poison"))
        assertEquals(listOf(1, 0, 0), listOf(Rune.cosmic, Rune.astral, Rune.law).map { count(p, it.rune) })
        // A successful cure me gives exactly 69 experience.
        assertEquals(xp + 69.0, p.rsmc.skills[Skills.MAGIC].totalExperience)
        // The cooldown key holds the game time of the last cast.
        assertEquals(p.level.gameTime, p.getCooldown("lastSpell_cureMe"))
    }

    @Test
    fun `a cast without the runes is refused with a message`() {
        // Two cosmic and one astral with no law fall short of cure me's cost.
        val p = caster(71, "cureMe", stack(Rune.cosmic.rune, 2), stack(Rune.astral.rune, 1))
        p.applyStatusEffect(StatusEffectInstance("poison", 100, p.uuid, emptyMap()))
        RSMCPacketHandler.sendToServer(CastSpellMessage)
        assertTrue(p.hasStatusEffect("poison"))
        // A refused cast consumes none of the runes it does have.
        assertEquals(listOf(2, 1), listOf(Rune.cosmic, Rune.astral).map { count(p, it.rune) })
        assertTrue(p.chatMessages.any { it.string == "info.spell.need_runes" })
        // A spell never cast reads back a negative cooldown time.
        assertTrue(p.getCooldown("lastSpell_cureMe") < 0)
    }

    @Test
    fun `heal other sends a projectile that heals the player it reaches`() {
        val p = caster(92, "healOther", stack(Rune.astral.rune, 3), stack(Rune.law.rune, 3), stack(Rune.blood.rune, 1))
        // The target stands four blocks along z, so the heal must travel as a projectile.
        val other = Game.player(pos = p.blockPosition().offset(0, 0, 4))
        other.health = 12f
        RSMCPacketHandler.sendToServer(CastSpellMessage)
        // Twenty ticks give the projectile time to reach the target.
        Game.tick(20)
        assertEquals(20f, other.health)
        // A second's regeneration may follow the heal.
        assertEquals(12f, p.health, 0.11f)
    }

    @Test
    fun `spin flax turns up to 8 flax into bowstrings`() {
        val flax = ItemLibrary.Crop.flax.harvest
        // Ten flax with a limit of eight leaves two unspun.
        val p = caster(76, "spinFlax", stack(Rune.air.rune, 5), stack(Rune.astral.rune, 1), stack(Rune.nature.rune, 2), stack(flax, 10))
        RSMCPacketHandler.sendToServer(CastSpellMessage)
        assertEquals(2, count(p, flax))
        assertEquals(8, count(p, ItemLibrary.item_bowstring.get()))
    }

    @Test
    fun `casts are refused on cooldown, without a bound spell, and creative casts use no runes`() {
        val runes = arrayOf(stack(Rune.cosmic.rune, 4), stack(Rune.astral.rune, 4), stack(Rune.law.rune, 2))
        val p = caster(71, "cureMe", *runes)
        RSMCPacketHandler.sendToServer(CastSpellMessage)
        // The second cast is refused by the cooldown, so only one cure me's 2 cosmic are spent: 4
        // minus 2 leaves 2.
        RSMCPacketHandler.sendToServer(CastSpellMessage)
        assertEquals(2, count(p, Rune.cosmic.rune))
        // Clearing slot 0 leaves nothing bound to cast.
        p.rsmc.spellBook.bind(0, null)
        RSMCPacketHandler.sendToServer(CastSpellMessage)
        assertEquals("info.spell.invalid_spell", p.chatMessages.last().string)
        val c = caster(71, "cureMe")
        c.abilities.f_35937_ = true
        // c was given no runes, so the cooldown being set shows the cast went through without
        // them.
        RSMCPacketHandler.sendToServer(CastSpellMessage)
        assertEquals(c.level.gameTime, c.getCooldown("lastSpell_cureMe"))
    }

    @Test
    fun `a held rune saver supplies its runes and other held weapons are not worn`() {
        // The staff is made from the first wood and the fire and water runes.
        val staff = (ItemLibrary.item_elemental_staff.get() as ItemElementalStaff).getItem(ItemLibrary.Wood.first(), Rune.fire, Rune.water)
        val p = caster(68, "humidify", stack(Rune.astral.rune, 1), stack(Items.BUCKET, 1), held = staff)
        RSMCPacketHandler.sendToServer(CastSpellMessage)
        // With only an astral rune and a bucket, the cast works because the held staff supplies
        // the other runes.
        assertEquals(1, count(p, Items.WATER_BUCKET))
        val sword = ItemStack(ItemLibrary.Metal.first().sword)
        // Holding a sword, q must pay all humidify runes itself: 3 water, 1 fire and 1 astral.
        val q = caster(68, "humidify", stack(Rune.water.rune, 3), stack(Rune.fire.rune, 1), stack(Rune.astral.rune, 1), stack(Items.BUCKET, 1), held = sword)
        RSMCPacketHandler.sendToServer(CastSpellMessage)
        assertEquals(listOf(1, 0, 0), listOf(Items.WATER_BUCKET, Rune.water.rune, Rune.fire.rune).map { count(q, it) })
        // The held sword takes no damage from the cast.
        assertEquals(0, sword.damageValue)
    }

    @Test
    fun `a spell tablet casts its spell without runes and is used up`() {
        val tablet = ItemStack(ItemLibrary.item_spell_tablet.get(), 2).apply { orCreateTag.putString("spell", "cureMe") }
        // The bound spell is humidify but the tablet holds cure me, so the spell cast comes from
        // the tablet.
        val p = caster(71, "humidify", held = tablet)
        p.applyStatusEffect(StatusEffectInstance("poison", 100, p.uuid, emptyMap()))
        p.gameMode.useItem(p, p.level, tablet, InteractionHand.MAIN_HAND)
        assertFalse(p.hasStatusEffect("poison"))
        // One of the two tablets is used up.
        assertEquals(1, p.mainHandItem.count)
    }

    @Test
    fun `the spell book binds the clicked spell to the selected slot if the caster may use the book`() {
        val spin = MagicSpells["spinFlax"]!!
        val p = caster(76, "cureMe")
        RSMCPacketHandler.sendToServer(OpenSpellBookMessage)
        // Slot 3 is selected before the click, so the click binds spin flax there and the book's
        // selected spell becomes spin flax.
        RSMCPacketHandler.sendToServer(SetSelectedSpellIndex(3))
        Minecraft.getInstance().f_91072_.m_105208_(p.containerMenu.containerId, MagicSpells.allItems.indexOf(spin))
        assertSame(spin, p.rsmc.spellBook.selectedSpell)
        // At level 64, below spin flax's 76, the click must leave cure me selected and send a
        // message.
        val low = caster(64, "cureMe")
        RSMCPacketHandler.sendToServer(OpenSpellBookMessage)
        Minecraft.getInstance().f_91072_.m_105208_(low.containerMenu.containerId, MagicSpells.allItems.indexOf(spin))
        assertSame(MagicSpells["cureMe"], low.rsmc.spellBook.selectedSpell)
        assertTrue(low.chatMessages.isNotEmpty())
    }
}
