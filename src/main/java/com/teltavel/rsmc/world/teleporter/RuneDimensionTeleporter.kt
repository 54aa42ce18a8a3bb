/*
 * Moves players into and out of the rune altar dimensions. enter gets or creates the level, using
 * createDimension to build a flat world from the generator's layers. It then has the altar
 * generated, stores the player's return point, and changes dimension. The teleporter then puts the
 * arriving entity at a random portal. leave reads the stored return point back, falling back first
 * to nearby ruins and then to the level spawn.
 */
package com.teltavel.rsmc.world.teleporter

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.world.DynamicDimensionHelper
import com.teltavel.rsmc.world.RecallLocation
import com.teltavel.rsmc.world.component1
import com.teltavel.rsmc.world.component2
import com.teltavel.rsmc.world.component3
import com.teltavel.rsmc.world.getDouble
import com.teltavel.rsmc.world.getSpawn
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData
import com.teltavel.rsmc.world.runecrafting.generate.AltarGenerator
import java.util.Optional
import java.util.function.Function
import net.minecraft.core.Holder
import net.minecraft.core.HolderSet
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level
import net.minecraft.world.level.dimension.LevelStem
import net.minecraft.world.level.levelgen.FlatLevelSource
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings
import net.minecraftforge.common.util.ITeleporter

/** Brings an entity into a rune altar's dimension at one of its generator's portals. */
class RuneDimensionTeleporter(val generator: AltarGenerator) : ITeleporter {
    /** Moves the entity over, then onto one of the altar's arrival points. */
    override fun placeEntity(entity: Entity, currentWorld: ServerLevel, destWorld: ServerLevel, yaw: Float, repositionEntity: Function<Boolean, Entity>): Entity? {
        // Passes false to repositionEntity. If it yields no entity, the teleport ends with null.
        val moved = repositionEntity.apply(false) ?: return null
        // A Kotlin Random seeded with one long from the destination level picks a portal. With no
        // portals, randomOrNull gives null and the point one above AltarGenerator.center is used.
        val (x, y, z) = generator.portals.randomOrNull(kotlin.random.Random(destWorld.f_46441_.nextLong()))
            ?: AltarGenerator.center.m_7494_().getDouble()
        // Sets the entity's position to the chosen point.
        moved.m_6021_(x, y, z)
        return moved
    }

    /**
     * Entry and exit helpers for the player; they work only on the server side.
     */
    companion object {
        /** The runecrafting dimension a level is, if any. */
        fun dimensionOf(level: Level): RunecraftingDimensionData? = RuneAltarDimensions.find { it.levelKey == level.m_46472_() }

        /** Sends player into data's dimension, made and generated on first use, remembering where they came from. */
        fun enter(player: ServerPlayer, data: RunecraftingDimensionData) {
            // Does nothing when the player has no server.
            val server = player.m_20194_() ?: return
            // createDimension runs only when the level is not found and has to be made.
            val level = DynamicDimensionHelper.getOrCreateLevel(server, data.levelKey) { s, key -> createDimension(s, key, data) }
            // Runs on every entry, before the player moves, so the altar is there when they
            // arrive.
            data.generate(level)
            // Keyed by the dimension's location, so each altar dimension keeps its own return
            // point, and a new entry overwrites the old one.
            player.rsmc.recalls[data.levelKey.m_135782_()] = RecallLocation(player.f_19853_.m_46472_(), player.m_142538_())
            // The teleporter passed here is the one whose placeEntity chooses the arrival portal.
            player.changeDimension(level, data.teleporter)
        }

        /** Sends player back to where they entered data's dimension from. */
        fun leave(player: ServerPlayer, data: RunecraftingDimensionData) {
            // Does nothing when the player has no server.
            val server = player.m_20194_() ?: return
            val recall = player.rsmc.recalls[data.levelKey.m_135782_()]
            // Without a stored point, or when its dimension is not found, the player goes to the
            // level from m_129783_.
            val level = recall?.let { server.m_129880_(it.dimension) } ?: server.m_129783_()
            // The stored position wins; then any ruins RuinsLocator finds; then that level's
            // spawn.
            val pos = recall?.position ?: RuinsLocator.findRuinsForLevel(level, player.f_19853_) ?: level.getSpawn()
            // Adds 0.5 on x and z to put the player in the middle of the block rather than on its
            // corner.
            DynamicDimensionHelper.sendPlayerToDimension(player, level, pos.getDouble().m_82520_(0.5, 0.0, 0.5))
        }

        /** A flat level of the generator's layers in the dimension's own biome. */
        private fun createDimension(server: MinecraftServer, key: ResourceKey<LevelStem>, data: RunecraftingDimensionData): LevelStem {
            val registries = server.m_206579_()
            val biomes = registries.m_175515_(Registry.f_122885_)
            val settings = FlatLevelGeneratorSettings(Optional.of(HolderSet.m_205809_()), biomes)
            // The biome key is forced with !!, so a biome without one throws here. The next line
            // needs data.teleporter to be a RuneDimensionTeleporter, or the cast throws.
            settings.m_204918_(biomes.m_203538_(data.biome.key!!))
            (data.teleporter as RuneDimensionTeleporter).generator.addLayers(settings.m_70401_())
            settings.m_70403_()
            // The dimension type is looked up by data.dimensionType in the registry the server
            // holds.
            val type = registries.m_175515_(Registry.f_122818_).m_123013_(data.dimensionType)
            // The stem pairs that dimension type with a flat generator built from the settings
            // prepared above.
            return LevelStem(Holder.m_205709_(type), FlatLevelSource(registries.m_175515_(Registry.f_211073_), settings))
        }
    }
}
