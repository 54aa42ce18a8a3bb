// Stand-in for Forge's registry implementation: a name-to-entry map that refuses duplicate names.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(String name) { this.name = new ResourceLocation(name); }

    @Override public ResourceLocation getRegistryName() { return name; }
    /**
     * This stub refuses no registration after loading, unlike Forge, whose locked registries
     * throw.
     */
    @Override public void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) throw new IllegalArgumentException("Can't register an entry without a name in " + name);
        if (entries.containsKey(key)) throw new IllegalArgumentException("Duplicate registration " + key + " in " + name);
        entries.put(key, value);
    }
    @Override public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
    @Override public V getValue(ResourceLocation key) { return entries.get(key); }
    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(entries.keySet()); }
    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(entries.values()); }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }
}
