/*
 * Two world tests. The first sends a tinderbox through both sides. A client-side use on a yew log
 * must fail the firemaking requirement. Server-side uses on a common log are then cancelled by a
 * MakeFireEvent listener, then light the fire for 25 firemaking XP, then are refused on a second
 * log during the cooldown, and after the fire's burnTime leave one charcoal. The second test
 * builds a one-biome flat dimension per biome and reads which message the air talisman gives
 * there.
 */
package com.teltavel.rsmc.world

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.use
import com.teltavel.rsmc.client.joined
import com.teltavel.rsmc.client.mc
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import java.util.Optional
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.dimension.LevelStem
import net.minecraft.world.level.levelgen.FlatLevelSource
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class FireAndRuinsTest {
    @Test
    fun `a tinderbox on a kit log needs its level, posts the cancelable fire event with its cooldown, lights the kit fire`() {
        val (p, local) = joined()
        val (yew, common) = ItemLibrary.Wood.yew to ItemLibrary.Wood.common
        val pos = p.place(yew.log)
        val tinderbox = ItemStack(ItemLibrary.tinderbox.get())
        // Both the server player and the client player hold the stack, since the first attempt
        // goes through the client at mc.
        listOf(p, local).forEach { it.setItemInHand(MAIN_HAND, tinderbox) }
        mc.f_91072_.m_105262_(local, mc.f_91073_!!, MAIN_HAND, BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false))
        assertEquals("info.skill.requirement", (local.chatMessages.last() as TranslatableComponent).key)
        assertSame(yew.log, p.level.getBlockState(pos).block, "firemaking level 60 needed")
        var cancel = true
        // The listener captures cancel, so flipping the flag changes later uses without removing
        // the listener; once the flag is false the listener does nothing.
        MinecraftForge.EVENT_BUS.addListener(MakeFireEvent::class.java) { if (cancel) it.isCanceled = true }
        // place defaults to dx 2, so this common log lands on the same pos and replaces the yew
        // log.
        p.place(common.log)
        p.useOn(pos, tinderbox)
        assertSame(common.log, p.level.getBlockState(pos).block, "cancelled")
        cancel = false
        p.useOn(pos, tinderbox)
        assertSame(common.fire, p.level.getBlockState(pos).block)
        assertEquals(25.0, p.rsmc.skills[Skills.FIREMAKING].totalExperience)
        val other = p.place(common.log, 3)
        // This log sits at dx 3 and is used right after a fire was lit, so it must stay a log.
        p.useOn(other, tinderbox)
        assertSame(common.log, p.level.getBlockState(other).block, "cooling down")
        Game.tick(common.fire.burnTime)
        assertEquals(1, p.inventory.countItem(Items.CHARCOAL))
    }

    @Test
    fun `a new world gets the ruins of the runes that list its biome, and no others`() {
        fun talismanIn(biome: ResourceKey<Biome>): String {
            // Each biome gets its own rsmc:ruins/<biome path> key, so the two calls build separate
            // levels.
            val level = DynamicDimensionHelper.getOrCreateLevel(Game.server, ResourceKey.create(Registry.DIMENSION_REGISTRY, ResourceLocation("rsmc", "ruins/" + biome.location().path))) { s, _ ->
                val biomes = s.registryAccess().registryOrThrow(Registry.BIOME_REGISTRY)
                val flat = FlatLevelGeneratorSettings(Optional.empty(), biomes).apply {
                    m_204918_(biomes.m_203538_(biome)); m_70401_().add(FlatLayerInfo(1, Blocks.STONE)); m_70403_(); setDecoration()
                }
                LevelStem(Game.overworld.m_204156_(), FlatLevelSource(null, flat))
            }
            val p = Game.player(level)
            // Reading a block state at the player's position loads that chunk before the talisman
            // is used.
            level.getBlockState(p.blockPosition())
            p.use(ItemStack(ItemLibrary.Rune.air.talisman))
            return p.lastKey
        }
        assertEquals("info.talisman.direction", talismanIn(Biomes.PLAINS))
        assertEquals("info.talisman.no_ruins", talismanIn(Biomes.SNOWY_PLAINS))
    }
}
