/*
 * Tests gathering actions: a big net used over ocean water, a deadfall trap in plains, and a
 * slayer gem task counted down by a kill. The level helper builds a flat dimension with one chosen
 * biome, so the fishing test can stand in an ocean biome without searching the overworld. The trap
 * test ticks the server until a catch appears, and the slayer test picks a mob type the assigned
 * task accepts and kills it.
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
import com.teltavel.rsmc.world.DynamicDimensionHelper
import java.util.Optional
import net.minecraft.core.Direction
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.dimension.LevelStem
import net.minecraft.world.level.levelgen.FlatLevelSource
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import net.minecraftforge.registries.ForgeRegistries

class GatheringTest {
    /** An empty level whose biome is [biome]. */
    private fun level(biome: ResourceKey<Biome>): ServerLevel =
        DynamicDimensionHelper.getOrCreateLevel(Game.server, ResourceKey.create(Registry.DIMENSION_REGISTRY, ResourceLocation("rsmc", "test/" + biome.location().path))) { s, _ ->
            val biomes = s.registryAccess().registryOrThrow(Registry.BIOME_REGISTRY)
            // A flat generator with no layers set is given the chosen biome.
            LevelStem(Game.overworld.m_204156_(), FlatLevelSource(null, FlatLevelGeneratorSettings(Optional.empty(), biomes).apply { m_204918_(biomes.m_203538_(biome)) }))
        }


    @Test
    fun `a net used on ocean water catches from the table, with XP`() {
        val ocean = level(Biomes.WARM_OCEAN)
        val p = Game.player(ocean)
        // Pitch 90 makes the player look straight down at the block below.
        p.xRot = 90f
        p.use(ItemLibrary.item_fishing_big_net.get().stack)
        // The first use, with no water below, must give no Fishing experience.
        assertEquals(0.0, p.rsmc.skills[Skills.FISHING].totalExperience, "away from water nothing is caught")
        // Water is placed directly below, where the player is looking.
        ocean.setBlock(p.blockPosition().below(), Blocks.WATER.defaultBlockState(), 3)
        p.use(ItemLibrary.item_fishing_big_net.get().stack)
        // One catch gives exactly 1.0 experience.
        assertEquals(1.0, p.rsmc.skills[Skills.FISHING].totalExperience)
    }

    @Test
    fun `a deadfall in plains catches from the plains table`() {
        // The overworld is used as plains, so the player's spot there must be in a plains biome.
        val plains = Game.overworld
        val p = Game.player()
        val pos = p.blockPosition().below()
        // Stone is placed under the player so the trap has a surface to be placed on.
        plains.setBlock(pos, Blocks.STONE.defaultBlockState(), 3)
        p.setItemInHand(MAIN_HAND, ItemLibrary.block_trap_deadfall.get().stack)
        p.gameMode.useItemOn(p, plains, p.mainHandItem, MAIN_HAND, BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false))
        val hide = ItemLibrary.Leather.common.hide
        var ticks = 0
        // Ticks stop as soon as a hide arrives or after 20000 ticks, so a trap that never catches
        // fails instead of hanging.
        while (p.count(hide) == 0 && ticks++ < 20000) Game.tick()
        // Exactly one hide means the trap caught once and then stopped adding.
        assertEquals(1, p.count(hide))
    }

    @Test
    fun `a slayer gem assigns a task that counts down on kills of its monsters`() {
        Game.server
        val p = Game.player()
        // Every skill is set to level 99 so that no task is ruled out by a requirement.
        Skills.forEach { p.rsmc.skills[it].totalExperience = Skill.getExperienceForLevel(99) }
        // The slayer gem of the last gem kit assigns the task.
        p.use(ItemLibrary.Gem.last().slayer_gem.stack)
        val assignment = p.rsmc.slayer.currentAssignment!!
        val task = assignment.slayerTask!!
        assertTrue(task.isValidTask(p))
        // The first registered entity type the task accepts becomes the target; a pig must not be
        // accepted.
        val type = ForgeRegistries.ENTITIES.values.first { task.isEntityValid(it) }
        assertFalse(task.isEntityValid(EntityType.PIG))
        val mob = type.create(p.level) as LivingEntity
        mob.setPos(p.x, p.y, p.z)
        p.level.addFreshEntity(mob)
        val remaining = assignment.remaining
        // Large hits are repeated with invulnerableTime cleared each time until the mob dies.
        while (mob.isAlive) { mob.invulnerableTime = 0; mob.hurt(DamageSource.playerAttack(p), 1000f) }
        // One kill takes exactly one from the remaining count.
        assertEquals(remaining - 1, assignment.remaining)
    }
}
