// Stand-in for Minecraft's ServerLevel: a level on the server, belonging to a MinecraftServer under a dimension
// key, with its generator, saved data and the server-side parts of the tick (Forge's world tick events, random ticks).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.progress.ChunkProgressListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import java.util.function.Predicate;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final StructureManager structureManager;
    private final long seed;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage(null);

    public ServerLevel(MinecraftServer server, Executor executor, LevelStorageSource.LevelStorageAccess storage, ServerLevelData levelData,
                       ResourceKey<Level> dimension, Holder<DimensionType> dimensionType, ChunkProgressListener progress, ChunkGenerator generator,
                       boolean isDebug, long biomeZoomSeed, List<CustomSpawner> customSpawners, boolean tickTime) {
        super(dimension, dimensionType, false);
        this.server = server;
        this.levelData = levelData;
        this.structureManager = new StructureManager();
        this.seed = server.m_129910_().m_5961_().m_64619_();
        this.generator = generator;
        this.biome = generator != null ? generator.getBiome() : server.m_206579_().m_175515_(Registry.f_122885_).m_203538_(Biomes.PLAINS);
    }

    @Override public MinecraftServer m_142572_() { return server; }
    @Override public ServerLevel m_6018_() { return this; }
    @Override public long m_7328_() { return seed; }
    /** getDataStorage */
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public StructureManager getStructureManager() { return structureManager; }
    /** getEntities of a type anywhere in the level */
    public <T extends Entity> List<? extends T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            T t = test.m_141992_(e);
            if (t != null && !e.m_146910_() && filter.test(t)) out.add(t);
        }
        return out;
    }
    public <T extends Entity> List<? extends T> getEntities(EntityTypeTest<Entity, T> test, Predicate<? super T> filter) { return m_143280_(test, filter); }

    @SuppressWarnings("unchecked")
    @Override public List<ServerPlayer> m_6907_() { return (List<ServerPlayer>) super.m_6907_(); }


    /** tick: Forge's world tick events around the level's tick, and random block ticks */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        tick();
        for (var e : new ArrayList<>(setBlocks().entrySet())) {
            BlockState state = e.getValue();
            if (state.m_60823_() && f_46441_.nextInt(4096) < 3) state.m_60735_(this, e.getKey(), f_46441_);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }
    public void tick(BooleanSupplier hasTimeLeft) { m_8793_(hasTimeLeft); }

    @Override public String toString() { return "ServerLevel[" + ((ServerLevelData) levelData).m_5462_() + " " + m_46472_().m_135782_() + "]"; }
}
