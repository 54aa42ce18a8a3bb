/*
 * Exercises the mod's client-side work against a running client. The tests cover mob health bars,
 * the prayer, equipment and spell keys, the screen opened for each server menu, the skill guide,
 * textures built from base64 strings, cape layers, drawing every mod entity and level-up rockets.
 * Each test starts from joined() and acts on the server player or through client input. It then
 * draws a frame and asserts on the text the font recorded, the bound shader textures, the
 * tesselator's points or the renderer chosen for an entity.
 */
package com.teltavel.rsmc.client

import com.google.common.hash.Hashing
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.Tesselator
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.put
import com.teltavel.rsmc.block.use
import com.teltavel.rsmc.combat.near
import com.teltavel.rsmc.combat.pray
import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.prayer.OpenPrayerBookMessage
import com.teltavel.rsmc.packets.spells.OpenSpellBookMessage
import com.teltavel.rsmc.screen.ScreenEquipment
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.trading.exchange.OpenSellOffer
import net.minecraft.client.CameraType
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.projectile.FireworkRocketEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ClientJobsTest {
    @Test
    fun `a hurt mob gets a health bar, its combat level coloured by the viewer's lead and its prayer icon`() {
        val (_, local) = joined()
        // Attack 60 lifts the viewer's combat level above the pig's, and that lead decides the
        // colour checked below.
        local.rsmc.skills[Skills.ATTACK].currentLevel = 60
        // At half health the pig counts as hurt and so gets a bar; the melee protection prayer
        // gives it an overhead icon.
        val pig = EntityType.PIG.near(local).apply { health = maxHealth / 2; pray("melee_protect") }
        mc.f_91066_.hideGui = true
        // With the GUI hidden, no HUD text enters the font log, leaving only the bar's label;
        // finally restores the setting even if drawing throws.
        try { frame() } finally { mc.f_91066_.hideGui = false }
        assertEquals(listOf(java.util.Map.entry(pig.rsmc.skills.combatLevel.toString(), 0x00FF00)), mc.f_91062_.drawn)
        assertEquals(pig.rsmc.prayer.overhead!!.icon, RenderSystem.shaderTextures[0])
        // The bar's width is measured as the x spread of the points the tesselator last built.
        val xs = Tesselator.m_85913_().m_85915_().points.map { it[0] }
        assertEquals(20 * 0.026666667, xs.max() - xs.min(), 1e-4)
        // in third person the viewer and a mob out of range get none either
        local.health = local.maxHealth / 2
        pig.m_6034_(local.x + 30, local.y, local.z)
        mc.f_91066_.hideGui = true
        mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK)
        try { frame() } finally { mc.f_91066_.m_92157_(CameraType.FIRST_PERSON); mc.f_91066_.hideGui = false }
        assertEquals(emptyList<Any>(), mc.f_91062_.drawn)
    }

    @Test
    fun `the prayer key without points is refused, the equipment key opens the equipment menu`() {
        val (p, local) = joined()
        // With zero prayer points the prayer key must refuse with a chat notice instead of opening
        // the prayer book.
        p.rsmc.prayer.setPoints(p, 0.0)
        press(66)
        assertEquals("info.need_prayer_points", (local.chatMessages.last() as TranslatableComponent).key)
        press(71)
        assertTrue(p.containerMenu is ContainerEquipment)
        // The screen must wrap the local player's own container menu, the client side of the
        // server's equipment menu.
        assertSame(local.containerMenu, (mc.f_91080_ as ScreenEquipment).m_6262_())
    }

    @Test
    fun `a number key with the scroll key held selects that spell on both sides, and the hotbar slot stays`() {
        val (p, local) = joined()
        // Key 342 stays held down for the whole number press.
        mc.f_91068_.m_90893_(0, 342, 0, 1, 0)
        mc.m_91398_()
        press(51)
        mc.m_91398_()
        mc.f_91068_.m_90893_(0, 342, 0, 0, 0)
        // The client's and the server's spell books must both select index 2.
        assertEquals(listOf(2, 2), listOf(local, p).map { it.rsmc.spellBook.selectedSpellIndex })
        // The number press must leave the selected hotbar slot at 0.
        assertEquals(0, local.inventory.f_35977_)
    }

    @Test
    fun `each menu the server opens shows its screen on it, and the skill guide lists a skill's categories and guides`() {
        val (p, local) = joined()
        val pos = p.blockPosition().below()
        val blocks = listOf(ItemLibrary.block_smelter, ItemLibrary.block_smithing_anvil, ItemLibrary.block_potion_crucible, ItemLibrary.block_artisan_table,
            ItemLibrary.block_carpenter_table, ItemLibrary.block_charming_table, ItemLibrary.block_bank).map { it.get() } + ItemLibrary.Wood.first().bin
        // Each opener is a lambda run in turn against the same player: block openers replace the
        // block at pos and use it, and the rest send a packet or use a held pouch.
        val opens = blocks.map { { Game.overworld.put(pos, it); p.use(pos) } } + listOf({ RSMCPacketHandler.sendToServer(OpenSpellBookMessage) },
            { RSMCPacketHandler.sendToServer(OpenPrayerBookMessage) }, { RSMCPacketHandler.sendToServer(OpenSellOffer()) },
            { // the client's copy holds the pouch too, as the game keeps the hands in step
                for (it in listOf(p, local)) it.setItemInHand(MAIN_HAND, ItemStack(ItemLibrary.pouches.first().get()))
                p.gameMode.useItem(p, p.level, p.mainHandItem, MAIN_HAND) })
        // For each menu, the open screen must hold the local player's menu with the same type as
        // the server's, and a frame renders it.
        for (open in opens) {
            open()
            val screen = mc.f_91080_ as AbstractContainerScreen<*>
            assertSame(local.containerMenu, screen.m_6262_())
            assertSame(p.containerMenu.type, screen.m_6262_().type)
            frame()
            screen.m_7379_()
        }
        // Skill cells lie in three columns 58 wide and rows 20 tall inside a 174 by 176 panel, and
        // the +5 puts the cursor inside the fishing cell.
        press(82)
        val skills = mc.f_91080_ as ScreenSkills
        val i = Skills.toList().indexOf(Skills.FISHING)
        mc.f_91067_.f_91507_ = (skills.width - 174) / 2 + i % 3 * 58 + 5.0
        mc.f_91067_.f_91508_ = (skills.height - 176) / 2 + 16 + i / 3 * 20 + 5.0
        mc.f_91067_.m_91530_(0, 0, 1, 0)
        assertEquals(Skills.FISHING, (mc.f_91080_ as ScreenSkillGuide).skill.skillBase)
        val guide = Skills.FISHING.skillGuide
        val text = frame()
        // The guide's drawn text must include every fishing category name.
        assertTrue(text.containsAll(guide.categories), "$text")
        // the first twelve guides of the first category, by level
        assertEquals(guide.getGuides(guide.categories[0]).take(12).map { it.level.toString() }, text.filter { s -> s.all { it.isDigit() } })
    }

    @Test
    fun `a variant's base64 texture is the mob renderer's texture, registered once under its hash`() {
        val (_, local) = joined()
        val icon = MagicSpells["cureMe"]!!.iconString!!
        // The hash is SHA-1 over the base64 string's characters, so one string always maps to one
        // texture name.
        val hash = Hashing.sha1().hashUnencodedChars(icon)
        val pig = EntityType.PIG.near(local)
        @Suppress("UNCHECKED_CAST") val renderer = mc.m_91290_().m_114382_(pig) as EntityRenderer<Entity>
        assertEquals("textures/entity/pig/pig.png", renderer.m_5478_(pig).path)
        // The variant gets the spell icon's base64 string as its last argument.
        pig.rsmc.variant = MobVariant("spotted", listOf(EntityType.PIG), false, 1f, emptyMap(), emptyMap(), emptyMap(), emptyMap(),
            emptyList(), emptyMap(), emptyMap(), emptyList(), false, icon)
        val location = renderer.m_5478_(pig)
        assertEquals(ResourceLocation("rsmc", "mob_textures/$hash"), location)
        // A second lookup of the location must return the same texture object, so the texture is
        // registered once.
        val texture = mc.f_90987_.m_174786_(location, null) as Base64Texture
        assertEquals(location, renderer.m_5478_(pig))
        assertSame(texture, mc.f_90987_.m_174786_(location, null))
        val spellIcon = MagicSpells["cureMe"]!!.icon
        assertEquals(ResourceLocation("rsmc", "spells/$hash"), spellIcon)
        val spellTexture = mc.f_90987_.m_174786_(spellIcon, null) as Base64Texture
        // Loading the same string under spells gives back the same location, keyed by the same
        // hash, and no new texture.
        assertEquals(spellIcon, Base64Texture.loadTexture(icon, "spells"))
        assertSame(spellTexture, mc.f_90987_.m_174786_(spellIcon, null))
    }

    @Test
    fun `a player wearing a cape item is drawn with the cape's layers`() {
        val (p, local) = joined()
        val trim = ItemLibrary.Metal.bronze.bar.registryName.toString()
        // The cape carries a trim tag naming the bronze bar, and sync sends the equipment to the
        // client copy.
        p.rsmc.equipment.inventory.cape = ItemStack(ItemLibrary.getSkillCape(Skills.MINING)!!).apply { orCreateTag.putString("trim", trim) }
        p.rsmc.sync(p)
        val buffers = MultiBufferSource.BufferSource()
        mc.m_91290_().m_114384_(local, 0.0, 0.0, 0.0, 0f, 0f, PoseStack(), buffers, 0)
        // Only translucent entity layers are collected, since the cape's textures are expected
        // among them.
        val capes = buffers.used().filter { it.name() == "entity_translucent" }.map { it.texture().path }
        assertEquals(listOf("base", "trim").map { "textures/models/armor/skill_cape_$it.png" }.toSet(), capes.toSet())
    }

    @Test
    fun `a frame draws each of the mod's entities in view, the mobs with textures that exist`() {
        val (_, local) = joined()
        val entities = ForgeRegistries.ENTITIES.values.filter { it.registryName!!.namespace == "rsmc" }.map { it.near(local) }
        // The mod registers 19 entity types, and this count must follow the registry.
        assertEquals(19, entities.size)
        frame()
        for (e in entities.filterIsInstance<Mob>()) {
            @Suppress("UNCHECKED_CAST") val texture = (mc.m_91290_().m_114382_(e) as EntityRenderer<Entity>).m_5478_(e)
            // Each mob's texture must exist on the classpath under assets, namespace, then path.
            assertNotNull(javaClass.getResource("/assets/${texture.namespace}/${texture.path}"), "$texture")
        }
    }

    @Test
    fun `a frame after a level-up draws its rockets and a vanilla mob in view, the mob through its generated renderer`() {
        val (p, local) = joined()
        val creeper = EntityType.CREEPER.near(local)
        val herb = ItemLibrary.Herb.guam.harvest
        listOf(p, local).forEach { it.setItemInHand(MAIN_HAND, ItemStack(herb)) }
        // The player is one XP short of level 10, so using the herb crosses the level and sets off
        // the level-up.
        p.rsmc.skills[Skills.HERBLORE].totalExperience = Skill.getExperienceForLevel(10) - 1
        p.rsmc.sync(p)
        mc.f_91072_.m_105235_(local, local.level, MAIN_HAND)
        // The level-up launches four rockets within three blocks of the player.
        assertEquals(4, local.level.m_45976_(FireworkRocketEntity::class.java, local.boundingBox.inflate(3.0)).size)
        frame()
        // The creeper, a vanilla mob, must be drawn by a renderer whose class name ends in
        // _Delegated.
        assertTrue(mc.m_91290_().m_114382_(creeper).javaClass.name.endsWith("_Delegated"))
    }
}
