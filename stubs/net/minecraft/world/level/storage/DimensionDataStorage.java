// Stand-in for Minecraft's DimensionDataStorage: a level's saved data by name. Loaded data stays in memory;
// save writes the dirty ones as {"data": ...} tags, into the data folder (gzip NBT) when the level has one.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> saved = new HashMap<>();
    private final File dataFolder;

    /** dataFolder may be null: then saved data stays in memory. */
    public DimensionDataStorage(File dataFolder) { this.dataFolder = dataFolder; }

    /** computeIfAbsent: the cached data, else the saved data loaded, else a new one */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        T data = m_164858_(loader, name);
        if (data == null) {
            data = factory.get();
            cache.put(name, data);
        }
        return data;
    }

    /** get: the cached or saved data, or null */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164858_(Function<CompoundTag, T> loader, String name) {
        SavedData data = cache.get(name);
        if (data == null) {
            CompoundTag tag = read(name);
            if (tag != null) {
                data = loader.apply(tag.getCompound("data"));
                cache.put(name, data);
            }
        }
        return (T) data;
    }



    private CompoundTag read(String name) {
        if (saved.containsKey(name)) return saved.get(name);
        File file = dataFolder == null ? null : new File(dataFolder, name + ".dat");
        if (file == null || !file.exists()) return null;
        try {
            return NbtIo.m_128937_(file);
        } catch (IOException e) {
            // A read failure throws here, while Minecraft logs it and returns null, so
            // computeIfAbsent would build new data.
            throw new UncheckedIOException("Could not load data " + name, e);
        }
    }
}
