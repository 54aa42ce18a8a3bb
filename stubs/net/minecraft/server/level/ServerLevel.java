// Stand-in for Minecraft's ServerLevel: a level on the server, belonging to a MinecraftServer under a dimension
// key, with its generator, saved data and the server-side parts of the tick (Forge's world tick events, random ticks).
// It sends its blocks to the client in this process while the client's player is in it: its chunks when that player
// joins, and each block update with the block entity's update packet.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.progress.ChunkProgressListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import java.util.function.Predicate;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final StructureManager structureManager;
    private final long seed;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage(null);

    public ServerLevel(MinecraftServer server, Executor executor, LevelStorageSource.LevelStorageAccess storage, ServerLevelData levelData,
                       ResourceKey<Level> dimension, Holder<DimensionType> dimensionType, ChunkProgressListener progress, ChunkGenerator generator,
                       boolean isDebug, long biomeZoomSeed, List<CustomSpawner> customSpawners, boolean tickTime) {
        // Executor, storage, progress, debug flag, zoom seed, spawners and tickTime go unused
        // here, unlike in Minecraft.
        super(dimension, dimensionType, false);
        this.server = server;
        this.levelData = levelData;
        this.structureManager = new StructureManager();
        this.seed = server.m_129910_().m_5961_().m_64619_();
        this.generator = generator;
        // One biome everywhere; Minecraft asks the generator's biome source per position.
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

    /** The client's copy of this level, when this process plays a client whose player is in this level. */
    private ClientLevel client() {
        LocalPlayer local = FMLEnvironment.dist == Dist.CLIENT ? Minecraft.m_91087_().f_91074_ : null;
        ServerPlayer player = local == null ? null : server.getPlayerList().getPlayer(local.m_142081_());
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        return player != null && player.f_19853_ == this && level != null && level.m_46472_() == m_46472_() ? level : null;
    }
    /** The client's player joining gets the level's time and the chunks: every block set in this level, then each block entity's update tag. */
    public void sendChunks(ServerPlayer player) {
        ClientLevel client = client();
        if (client == null || !player.m_142081_().equals(Minecraft.m_91087_().f_91074_.m_142081_())) return;
        sendTime(client);
        setBlocks().forEach(client::setKnownState);
        for (BlockPos pos : setBlocks().keySet()) {
            BlockEntity be = m_7702_(pos);
            CompoundTag tag = be == null ? null : be.m_5995_();
            if (tag != null && !tag.isEmpty()) client.handleUpdateTag(pos, be.m_58903_(), tag.copy());
        }
    }
    /** The time packet: the client's level takes the server's game and day time. */
    private void sendTime(ClientLevel client) {
        client.m_104637_(m_46467_());
        client.m_104746_(dayTime);
    }
    /** sendBlockUpdated: the client gets the block and its block entity's update packet */
    @Override public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        ClientLevel client = client();
        if (client == null) return;
        client.setKnownState(pos, m_8055_(pos));
        BlockEntity be = m_7702_(pos);
        ClientboundBlockEntityDataPacket packet = be == null ? null : be.m_183216_();
        if (packet != null) client.handleBlockEntityData(packet.received());
    }

    @SuppressWarnings("unchecked")
    @Override public List<ServerPlayer> m_6907_() { return (List<ServerPlayer>) super.m_6907_(); }


    /** tick: Forge's world tick events around the level's tick, and random block ticks */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        tick();
        // Minecraft sends the time every 20 server ticks; this stub goes by this level's game
        // time.
        ClientLevel client = m_46467_() % 20 == 0 ? client() : null;
        if (client != null) sendTime(client);
        for (var e : new ArrayList<>(setBlocks().entrySet())) {
            BlockState state = e.getValue();
            // 3 chances in 4096 per tick match Minecraft's default randomTickSpeed of 3 per
            // 16x16x16 section; the gamerule is ignored.
            if (state.m_60823_() && f_46441_.nextInt(4096) < 3) state.m_60735_(this, e.getKey(), f_46441_);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }
    public void tick(BooleanSupplier hasTimeLeft) { m_8793_(hasTimeLeft); }

    @Override public String toString() { return "ServerLevel[" + ((ServerLevelData) levelData).m_5462_() + " " + m_46472_().m_135782_() + "]"; }
}
