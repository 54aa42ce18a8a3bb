// Stand-in for Minecraft's Level: the world in memory. Block states by position (absent = air, or what the
// level's generator gives there), block entities by position, an entity list, game time and a random. Its tick
// advances time, runs each block entity's ticker (from its block's getTicker) and ticks the entities.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.Registry;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Holds the whole world in maps, with no lighting, heightmaps or chunk loading. Unlike Minecraft's
 * server level, its tick runs no scheduled or random block ticks, weather or mob spawning.
 */
public abstract class Level extends CapabilityProvider<Level> implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("the_end"));
    public static final ResourceKey<Level> OVERWORLD = f_46428_;

    public final Random f_46441_ = new Random();
    public final Random random = f_46441_;
    public final boolean f_46443_;
    public final boolean isClientSide;
    private final ResourceKey<Level> dimension;
    private final Holder<DimensionType> dimensionType;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final WorldBorder border = new WorldBorder();
    private final Set<Long> generatedChunks = new HashSet<>();
    /** Makes the chunks' blocks and features; null for a level with nothing but what is set in it. */
    protected ChunkGenerator generator;
    /** Its spawn point and other settings. */
    protected WritableLevelData levelData = new PrimaryLevelData("level", null);
    /** The biome everywhere in this level. */
    protected Holder<Biome> biome;
    protected long gameTime, dayTime;

    protected Level(ResourceKey<Level> dimension, Holder<DimensionType> dimensionType, boolean isClientSide) {
        super(Level.class);
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.f_46443_ = this.isClientSide = isClientSide;
        gatherCapabilities();
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() { return dimension; }
    public ResourceKey<Level> dimension() { return dimension; }
    /** dimensionType */
    public DimensionType m_6042_() { return dimensionType.m_203334_(); }
    /** dimensionTypeRegistration */
    public Holder<DimensionType> m_204156_() { return dimensionType; }
    public WritableLevelData getLevelData() { return levelData; }
    /** getGameTime */
    public long m_46467_() { return gameTime; }
    public long getGameTime() { return gameTime; }
    /** getWorldBorder */
    public WorldBorder m_6857_() { return border; }
    @Override public MinecraftServer m_142572_() { return null; }
    public MinecraftServer getServer() { return m_142572_(); }
    @Override public int m_141937_() { return m_6042_().m_156732_(); }
    @Override public int m_151558_() { return m_6042_().m_156732_() + m_6042_().m_156731_(); }
    /** isOutsideBuildHeight */
    public boolean m_151570_(BlockPos pos) { return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_(); }

    // --- blocks ---
    @Override public BlockState m_8055_(BlockPos pos) {
        // Outside build height this gives the default state used for unset positions, whereas
        // Minecraft returns void air there.
        if (m_151570_(pos)) return Blocks.f_50016_.m_49966_();
        ensureGenerated(pos);
        BlockState s = blocks.get(pos);
        if (s != null) return s;
        return generator == null ? Blocks.f_50016_.m_49966_() : generator.getBaseState(this, pos);
    }

    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_151570_(pos)) return false;
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        boolean moving = (flags & 64) != 0;
        if (!f_46443_) old.m_60753_(this, pos, state, moving);
        else if (old.m_155947_() && !state.m_60713_(old.m_60734_())) m_46747_(pos);
        BlockEntity be = blockEntities.get(pos);
        if (be != null) be.m_155250_(state);
        else if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity created = eb.m_142194_(pos, state);
            if (created != null) m_151523_(created);
        }
        if (!f_46443_) state.m_60696_(this, pos, old, moving);
        if (!f_46443_ && (flags & 2) != 0) m_7260_(pos, old, state, flags);
        // Only the six neighbours are told. Minecraft also updates comparators next to a block
        // that gives an analog output.
        if (!f_46443_ && (flags & 1) != 0) for (Direction d : Direction.values()) {
            BlockPos n = pos.m_142300_(d);
            m_8055_(n).m_60690_(this, n, state.m_60734_(), pos, false);
        }
        if ((flags & 16) == 0) for (Direction d : Direction.values()) {
            BlockPos n = pos.m_142300_(d);
            BlockState ns = m_8055_(n);
            BlockState updated = ns.m_60728_(d.m_122424_(), state, this, n, pos);
            // A changed neighbour is set with flag 16 added and flag 1 removed, so reshaping stops
            // after one ring. Minecraft carries a recursion budget instead, and breaks a neighbour
            // whose new state is air rather than just setting it.
            if (updated != ns) m_7731_(n, updated, flags & ~1 | 16);
        }
        return true;
    }

    @Override public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // This always writes that default state, whereas Minecraft writes the block form of the
        // position's fluid, which leaves water where a waterlogged block stood.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    @Override public boolean m_7740_(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // Only one stack of the block's item form is dropped. Minecraft drops the loot table's
        // results, and it leaves the position's fluid rather than the default state.
        if (drop) Block.m_49840_(this, pos, new ItemStack(state.m_60734_().m_5456_()));
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** sendBlockUpdated: a server level sends the block and its block entity's update packet to its clients */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { m_7260_(pos, oldState, newState, flags); }
    @Override public void m_186469_(BlockPos pos, Fluid fluid, int delay) {}

    // --- block entities ---
    @Override public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity be = blockEntities.get(pos);
        return be == null || be.m_58901_() ? null : be;
    }
    /** setBlockEntity */
    public void m_151523_(BlockEntity be) {
        // Any position is accepted here, whereas Minecraft stores a block entity only where the
        // block state has one.
        BlockPos pos = be.m_58899_();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) old.m_7651_();
        be.m_142339_(this);
        be.m_6339_();
        be.onLoad();
    }
    /** removeBlockEntity */
    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    // --- entities ---
    /** addFreshEntity: posts Forge's join event, which can cancel it */
    @Override public boolean m_7967_(Entity entity) {
        // Duplicates are found by identity in the list. Minecraft's server level also refuses an
        // entity whose UUID is already present.
        if (entity.m_146910_() || entities.contains(entity)) return false;
        entity.setLevel(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }
    /** All entities in this level, players included. */
    public List<Entity> getAllEntities() { return Collections.unmodifiableList(entities); }
    /** getEntity by id */
    public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.getId() == id) return e;
        return null;
    }
    public Entity getEntity(int id) { return m_6815_(id); }
    @Override public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            T t = test.m_141992_(e);
            if (t != null && !e.m_146910_() && e.m_142469_().m_82381_(box) && filter.test(t)) out.add(t);
        }
        return out;
    }
    @Override public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return m_142425_(EntityTypeTest.m_156916_(type), box, filter);
    }
    @Override public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_142425_(EntityTypeTest.m_156916_(Entity.class), box, e -> e != except && filter.test(e));
    }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) { return m_6249_(except, box, filter); }
    @Override public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.m_146910_()) players.add(p);
        return players;
    }
    /** Takes an entity out of this level's list (it changed level or was removed). */
    public void removeEntity(Entity entity) { entities.remove(entity); }

    // --- sounds and particles: nothing is heard or drawn here ---
    /** playSound */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    /** playLocalSound */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { m_7785_(x, y, z, sound, source, volume, pitch, distanceDelay); }
    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { m_7106_(particle, x, y, z, dx, dy, dz); }
    public void m_6493_(ParticleOptions particle, boolean alwaysShow, double x, double y, double z, double dx, double dy, double dz) {}

    // --- chunks, heights and biomes ---
    @Override public ChunkAccess m_46865_(BlockPos pos) {
        ensureGenerated(pos);
        return new ChunkAccess(this, new ChunkPos(pos));
    }
    @Override public boolean m_46749_(BlockPos pos) {
        return !m_151570_(pos) && (generator == null || generatedChunks.contains(new ChunkPos(pos).m_45588_()));
    }
    @Override public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            BlockPos p = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
            if (type.m_64299_().test(m_8055_(p))) return p.m_7494_();
        }
        return new BlockPos(pos.m_123341_(), m_141937_(), pos.m_123343_());
    }
    @Override public Holder<Biome> m_204166_(BlockPos pos) { return biome; }

    /** The first time a chunk is touched, its generator places its features (its terrain is the generator's base state). */
    private void ensureGenerated(BlockPos pos) {
        if (generator == null || f_46443_) return;
        ChunkPos chunk = new ChunkPos(pos);
        if (generatedChunks.add(chunk.m_45588_())) generator.generateFeatures(this, chunk);
    }
    /** The state at a position without generating its chunk, as world generation reads it. */
    public BlockState peekBlockState(BlockPos pos) {
        if (m_151570_(pos)) return Blocks.f_50016_.m_49966_();
        BlockState s = blocks.get(pos);
        return s != null ? s : generator == null ? Blocks.f_50016_.m_49966_() : generator.getBaseState(this, pos);
    }
    /** Sets a block as world generation does: no hooks, no neighbour updates, no block-entity creation. */
    public void setBlockForGeneration(BlockPos pos, BlockState state) {
        if (!m_151570_(pos)) blocks.put(pos.m_7949_(), state);
    }

    /** clip: the first block (or fluid, when asked) along the ray */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_(), to = context.m_45693_();
        Vec3 step = to.m_82546_(from);
        // Minecraft walks the ray exactly from voxel to voxel and clips each block's shape. Here
        // the ray is sampled every 1/16 block instead, so thin corners can be skipped, and
        // COLLIDER and VISUAL modes never consult a shape. The hit point is the sample inside the
        // block, and a hit on the first sample reports UP.
        int steps = Math.max(1, (int) Math.ceil(step.m_82553_() * 16));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 at = from.m_82549_(step.m_82490_((double) i / steps));
            BlockPos p = new BlockPos(at);
            if (p.equals(last)) continue;
            BlockState s = m_8055_(p);
            boolean hit = !s.m_60795_() && (context.blockMode() != ClipContext.Block.OUTLINE || !s.m_60808_(this, p).m_83281_()) && s.m_60819_().m_76178_()
                    || context.fluidMode().canPick(m_6425_(p));
            if (hit) return new BlockHitResult(at, face(last, p), p, false);
            last = p;
        }
        Vec3 d = from.m_82546_(to);
        return BlockHitResult.m_82426_(to, nearest(d), new BlockPos(to));
    }
    private static Direction face(BlockPos from, BlockPos to) {
        if (from == null) return Direction.UP;
        for (Direction d : Direction.values()) if (to.m_142300_(d).equals(from)) return d;
        return nearest(new Vec3(from.m_123341_() - to.m_123341_(), from.m_123342_() - to.m_123342_(), from.m_123343_() - to.m_123343_()));
    }
    private static Direction nearest(Vec3 v) {
        Direction best = Direction.UP;
        double bestDot = -Double.MAX_VALUE;
        for (Direction d : Direction.values()) {
            double dot = v.f_82479_ * d.m_122429_() + v.f_82480_ * d.m_122430_() + v.f_82481_ * d.m_122431_();
            if (dot > bestDot) { bestDot = dot; best = d; }
        }
        return best;
    }

    // --- tick ---
    /** One game tick: time, block-entity tickers, entities. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        // dayTime advances on every tick here, with no game rule to stop the daylight cycle as
        // there is in Minecraft.
        gameTime++;
        dayTime++;
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.m_58901_()) continue;
            BlockState state = m_8055_(be.m_58899_());
            if (!(state.m_60734_() instanceof EntityBlock eb)) continue;
            BlockEntityTicker ticker = eb.m_142354_(this, state, be.m_58903_());
            if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
        }
        for (Entity e : new ArrayList<>(entities)) if (!e.m_146910_()) e.m_8119_();
        entities.removeIf(Entity::m_146910_);
    }

    /** The states set in this level (not those its generator gives), by position. */
    public Map<BlockPos, BlockState> setBlocks() { return Collections.unmodifiableMap(blocks); }

    @Override public void close() {}
}
