/*
 * Creates server levels at runtime and moves players into them. getOrCreateLevel returns the level
 * already in the server's level map or builds a new one. To build it, it reads the chunk progress
 * listener factory, background executor and storage access from server fields found by reflection,
 * registers the level stem from the factory, constructs the ServerLevel and links its world border
 * to the overworld's. It then adds the level to the map and posts a load event. The overworld must
 * already be loaded, or the non-null assertion throws.
 */
package com.teltavel.rsmc.world

import com.google.common.collect.ImmutableList
import com.mojang.serialization.Lifecycle
import net.minecraft.core.BlockPos
import net.minecraft.core.MappedRegistry
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.server.level.progress.ChunkProgressListenerFactory
import net.minecraft.world.level.Level
import net.minecraft.world.level.biome.BiomeManager
import net.minecraft.world.level.border.BorderChangeListener.DelegateBorderChangeListener
import net.minecraft.world.level.dimension.LevelStem
import net.minecraft.world.level.storage.DerivedLevelData
import net.minecraft.world.level.storage.LevelStorageSource.LevelStorageAccess
import net.minecraft.world.phys.Vec2
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.world.WorldEvent
import java.util.concurrent.Executor

object DynamicDimensionHelper {
    /**
     * rot defaults to the player's current rotation; the target level is given the destination
     * block position before the player is moved to pos using rot's two components.
     */
    fun sendPlayerToDimension(player: ServerPlayer, level: ServerLevel, pos: Vec3, rot: Vec2 = player.m_20155_()) {
        level.m_46865_(BlockPos(pos))
        player.m_8999_(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, rot.f_82471_, rot.f_82470_)
    }


    /**
     * The three field readers are resolved once, when this object is first initialized, so a field
     * type with no match fails there with a NullPointerException.
     */
    private val chunkStatusUpdateListenerField
            = getInstanceField(
        MinecraftServer::class.java,
        ChunkProgressListenerFactory::class.java
    )

    private val backgroundExecutorField =
        getInstanceField(
            MinecraftServer::class.java,
            Executor::class.java
        )

    private val storageAccessField =
        getInstanceField(
            MinecraftServer::class.java,
            LevelStorageAccess::class.java
        )

    /**
     * The factory is only called when worldKey is absent from the map, and it receives a stem key
     * built from worldKey.
     */
    fun getOrCreateLevel(server: MinecraftServer, worldKey: ResourceKey<Level>, dimensionFactory: (MinecraftServer, ResourceKey<LevelStem>) -> LevelStem): ServerLevel {
        val map = server.forgeGetWorldMap()
        var level = map[worldKey]
        if (level == null) {
            level = createAndRegisterLevelAndDimension(server, map, worldKey, dimensionFactory)
        }
        return level
    }

    fun levelExists(server: MinecraftServer, worldKey: ResourceKey<Level>): Boolean {
        val map = server.forgeGetWorldMap()
        return map.containsKey(worldKey)
    }

    private fun createAndRegisterLevelAndDimension(
        server: MinecraftServer,
        levels: MutableMap<ResourceKey<Level>, ServerLevel>,
        levelKey: ResourceKey<Level>,
        levelStemFactory: (MinecraftServer, ResourceKey<LevelStem>) -> LevelStem
    ): ServerLevel {
        val chunkListener = chunkStatusUpdateListenerField(server).m_9620_(11)
        val executor = backgroundExecutorField(server)
        val levelSave = storageAccessField(server)
        val overworld = server.m_129880_(Level.f_46428_)!!

        val levelStemKey = ResourceKey.m_135785_(Registry.f_122820_, levelKey.m_135782_())
        val levelStem = levelStemFactory(server, levelStemKey)
        val worldGenSettings = server.m_129910_().m_5961_()
        // Register the level stem in the world gen settings' dimension registry
        (worldGenSettings.m_204655_() as? MappedRegistry<LevelStem>)?.m_203505_(levelStemKey, levelStem, Lifecycle.experimental())

        val derivedLevelData = DerivedLevelData(server.m_129910_(), server.m_129910_().m_5996_())
        val newWorld = ServerLevel(
            server, executor, levelSave, derivedLevelData, levelKey, levelStem.m_204521_(), chunkListener, levelStem.m_63990_(), worldGenSettings.m_64668_(), BiomeManager.m_47877_(worldGenSettings.m_64619_()),
            ImmutableList.of(), false
        )
        // Border changes on the overworld are forwarded to the new level's border, so both stay in
        // step.
        overworld.m_6857_().m_61929_(DelegateBorderChangeListener(newWorld.m_6857_()))
        levels[levelKey] = newWorld
        // Done after the map insert, so the server's cached level list is rebuilt with the new
        // entry.
        server.markWorldsDirty()
        MinecraftForge.EVENT_BUS.post(WorldEvent.Load(newWorld))
        return newWorld
    }

    private fun <FIELDHOLDER, FIELDTYPE> getInstanceField(
        fieldHolderClass: Class<FIELDHOLDER>,
        fieldType: Class<FIELDTYPE>
    ): (FIELDHOLDER) -> FIELDTYPE {
        // Only an exact type match counts, and when several fields share that type the pick
        // follows declaredFields order, which the JVM leaves unspecified.
        val field = fieldHolderClass.declaredFields.firstOrNull { it.type == fieldType }!!.apply {
            isAccessible = true
        }
        // Reflection errors from the read are rethrown wrapped in RuntimeException.
        return { instance: FIELDHOLDER ->
            try {
                field[instance] as FIELDTYPE
            } catch (e: IllegalArgumentException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            }
        }
    }
}
