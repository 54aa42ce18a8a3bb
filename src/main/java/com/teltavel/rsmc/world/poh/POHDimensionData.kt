/*
 * Builds the level stem for the per-UUID player-house dimensions. getLevelKey gives each UUID its
 * own level key, and createDimension builds flat generator settings from the pohPlains biome and
 * four stacked layers. It then pairs those settings with a dimension type read from the server's
 * registries under dimensionType, so "rsmc:poh" must already be registered there.
 */
package com.teltavel.rsmc.world.poh

import com.teltavel.rsmc.library.biome.BiomeLibrary
import java.util.Optional
import java.util.UUID
import net.minecraft.core.Holder
import net.minecraft.core.HolderSet
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.MinecraftServer
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.dimension.DimensionType
import net.minecraft.world.level.dimension.LevelStem
import net.minecraft.world.level.levelgen.FlatLevelSource
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings

object POHDimensionData{
    private val dimensionType = ResourceKey.m_135785_(Registry.f_122818_, ResourceLocation("rsmc", "poh"))


    /**
     * The UUID becomes part of the path under poh/, so different UUIDs give different level keys
     * and the same UUID always gives an equal key.
     */
    fun getLevelKey(uuid: UUID): ResourceKey<Level>{
        return ResourceKey.m_135785_(Registry.f_122819_, ResourceLocation("rsmc", "poh/$uuid"))
    }

    fun createDimension(server:MinecraftServer, key: ResourceKey<LevelStem>): LevelStem {
        val registries = server.m_206579_()
        val biomeRegistry = registries.m_175515_(Registry.f_122885_)
        val structures = registries.m_175515_(Registry.f_211073_)
        val flatLevelGeneratorSettings =
            FlatLevelGeneratorSettings(Optional.of(HolderSet.m_205809_()), biomeRegistry)

        // The !! throws if pohPlains has no key yet, so biome registration must finish before any
        // dimension is created.
        flatLevelGeneratorSettings.m_204918_(biomeRegistry.m_203538_(BiomeLibrary.pohPlains.key!!))

        // The layers are added in this order, for 1 + 60 + 3 + 1 = 65 blocks of thickness in
        // total.
        flatLevelGeneratorSettings.m_70401_().add(FlatLayerInfo(1, Blocks.f_50752_))
        flatLevelGeneratorSettings.m_70401_().add(FlatLayerInfo(60, Blocks.f_50069_))
        flatLevelGeneratorSettings.m_70401_().add(FlatLayerInfo(3, Blocks.f_50493_))
        flatLevelGeneratorSettings.m_70401_().add(FlatLayerInfo(1, Blocks.f_50440_))

        flatLevelGeneratorSettings.m_70403_()

        return LevelStem(
            Holder.m_205709_(getDimensionType(server)),
            FlatLevelSource(structures, flatLevelGeneratorSettings)
        )
    }

    /**
     * This only reads the registry entry for dimensionType and never creates one.
     */
    private fun getDimensionType(server:MinecraftServer): DimensionType {
        val registries = server.m_206579_()
        val dimensionTypes = registries.m_175515_(Registry.f_122818_)
        return dimensionTypes.m_123013_(dimensionType)
    }
}
