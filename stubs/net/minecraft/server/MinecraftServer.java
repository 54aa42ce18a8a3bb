// Stand-in for Minecraft's MinecraftServer: holds the ServerLevels by dimension key (the overworld first, then one
// per dimension in the data on the classpath, made when the server is made), the data registries, the world's
// settings and the player list. Its tick posts Forge's server tick events around ticking every level.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Lifecycle;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;
import net.minecraft.world.level.storage.DerivedLevelData;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.progress.ChunkProgressListener;
import net.minecraft.server.level.progress.ChunkProgressListenerFactory;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.WorldGenSettings;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    /**
     * Tasks run at once on the calling thread, where Minecraft's server queues them for its own
     * thread.
     */
    private final Executor executor = Runnable::run;
    private final ChunkProgressListenerFactory progressListenerFactory = radius -> new ChunkProgressListener() {};
    /**
     * The save folder is always a relative "world", not one passed in as in Minecraft.
     */
    protected final LevelStorageSource.LevelStorageAccess storageSource = new LevelStorageSource.LevelStorageAccess(Path.of("world"));
    private final RegistryAccess registryAccess = RegistryAccess.m_206197_();
    private final WorldData worldData;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    /**
     * Only markWorldsDirty writes this and nothing reads it, so marking worlds dirty has no effect
     * here; the tick copies the level map each time instead.
     */
    private List<ServerLevel> levelList;
    private final PlayerList playerList = new PlayerList(this);
    private int tickCount;

    /** A server with the built-in registry entries and its overworld (heights -64 to 320, nothing in it), made the current server. */
    public MinecraftServer() {
        ResourceKey<DimensionType> overworldType = ResourceKey.m_135785_(Registry.f_122818_, DimensionType.f_63838_);
        Holder<DimensionType> type = registryAccess.add(Registry.f_122818_).m_203505_(overworldType, DimensionType.DEFAULT_OVERWORLD, Lifecycle.stable());
        MappedRegistry<LevelStem> stems = registryAccess.add(Registry.f_122820_);
        registryAccess.add(Registry.f_122885_);
        registryAccess.add(Registry.f_211073_);
        stems.m_203505_(LevelStem.f_63971_, new LevelStem(type, null), Lifecycle.stable());
        PrimaryLevelData data = new PrimaryLevelData("world", new WorldGenSettings(0L, true, false, stems));
        worldData = data;
        levels.put(Level.f_46428_, new ServerLevel(this, executor, storageSource, data, Level.f_46428_, type, progressListenerFactory.m_9620_(11), null, false, 0L, List.of(), true));
        loadDataPacks(stems, data);
        ServerLifecycleHooks.setCurrentServer(this);
    }

    /** Reads the dimension types and dimensions of the data on the classpath (data/<ns>/dimension_type/**.json,
     *  data/<ns>/dimension/**.json); each dimension gets its level, as when the game starts. Only flat generators. */
    private void loadDataPacks(MappedRegistry<LevelStem> stems, PrimaryLevelData data) {
        MappedRegistry<DimensionType> types = registryAccess.add(Registry.f_122818_);
        // Only min_y, height, has_skylight, has_ceiling and effects are read; other dimension type
        // fields in the JSON are ignored, and a missing one of these five fails with a
        // NullPointerException.
        readData("dimension_type").forEach((name, json) -> types.m_203505_(ResourceKey.m_135785_(Registry.f_122818_, name), new DimensionType(
                json.get("min_y").getAsInt(), json.get("height").getAsInt(), json.get("has_skylight").getAsBoolean(),
                json.get("has_ceiling").getAsBoolean(), new ResourceLocation(json.get("effects").getAsString())), Lifecycle.stable()));
        readData("dimension").forEach((name, json) -> {
            JsonObject generator = json.getAsJsonObject("generator");
            if (!generator.get("type").getAsString().equals("minecraft:flat")) throw new IllegalArgumentException("Only flat dimensions are read here: " + name);
            JsonObject settings = generator.getAsJsonObject("settings");
            // Of the flat settings, only biome, layers and features are read; structure overrides
            // start empty and any other key is ignored.
            FlatLevelGeneratorSettings flat = new FlatLevelGeneratorSettings(Optional.empty(), registryAccess.m_175515_(Registry.f_122885_));
            flat.m_204918_(registryAccess.m_175515_(Registry.f_122885_).m_203538_(ResourceKey.m_135785_(Registry.f_122885_, new ResourceLocation(settings.get("biome").getAsString()))));
            for (JsonElement l : settings.getAsJsonArray("layers")) {
                Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(l.getAsJsonObject().get("block").getAsString()));
                flat.m_70401_().add(new FlatLayerInfo(l.getAsJsonObject().get("height").getAsInt(), block == null ? Blocks.f_50016_ : block));
            }
            flat.m_70403_();
            if (settings.has("features") && settings.get("features").getAsBoolean()) flat.setDecoration();
            Holder<DimensionType> type = types.m_203538_(ResourceKey.m_135785_(Registry.f_122818_, new ResourceLocation(json.get("type").getAsString())));
            LevelStem stem = new LevelStem(type, new FlatLevelSource(null, flat));
            stems.m_203505_(ResourceKey.m_135785_(Registry.f_122820_, name), stem, Lifecycle.stable());
            ResourceKey<Level> key = ResourceKey.m_135785_(Registry.f_122819_, name);
            levels.put(key, new ServerLevel(this, executor, storageSource, new DerivedLevelData(data, data), key, type, progressListenerFactory.m_9620_(11), stem.m_63990_(), false, 0L, List.of(), false));
        });
    }

    /** The JSON files under data/<namespace>/<folder>/ on the classpath, by namespace:path. */
    private static Map<ResourceLocation, JsonObject> readData(String folder) {
        // Only data folders the class loader finds are read, not a world's datapacks folder; a
        // file with the same id in a later root replaces the earlier one.
        Map<ResourceLocation, JsonObject> out = new TreeMap<>();
        try {
            Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URI uri = roots.nextElement().toURI();
                FileSystem fs = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
                try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path f : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                                String path = dir.relativize(f).toString().replace('\\', '/');
                                out.put(new ResourceLocation(ns.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5)),
                                        JsonParser.parseString(Files.readString(f)).getAsJsonObject());
                            }
                        }
                    }
                } finally {
                    if (fs != null) fs.close();
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Couldn't read the data folder " + folder, e);
        }
        return out;
    }

    /** getLevel, or null */
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return m_129880_(key); }
    /** overworld */
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel overworld() { return m_129783_(); }
    /** Forge: the levels by key, for adding one */
    public Map<ResourceKey<Level>, ServerLevel> forgeGetWorldMap() { return levels; }
    /** Forge: the level list changed behind the server's back */
    public void markWorldsDirty() { levelList = null; }

    /** getWorldData */
    public WorldData m_129910_() { return worldData; }
    /** registryAccess */
    public RegistryAccess m_206579_() { return registryAccess; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public PlayerList getPlayerList() { return playerList; }

    /** tickServer: one server tick, every level ticked */
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        // Only the two ServerTickEvents and the level ticks happen here; Minecraft's tick also
        // ticks connections and the player list and autosaves.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        tickCount++;
        for (ServerLevel level : new ArrayList<>(levels.values())) level.m_8793_(hasTimeLeft);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
    public void tickServer(BooleanSupplier hasTimeLeft) { m_5705_(hasTimeLeft); }
}
