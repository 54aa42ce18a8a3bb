// Stand-in for Forge's IForgeRegistry: entries keyed by ResourceLocation, iterated in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
    ResourceLocation getRegistryName();
    void register(V value);
    boolean containsKey(ResourceLocation key);
    V getValue(ResourceLocation key);
    Set<ResourceLocation> getKeys();
    Collection<V> getValues();
}
