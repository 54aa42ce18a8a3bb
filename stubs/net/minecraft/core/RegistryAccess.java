// Stand-in for Minecraft's RegistryAccess: the server's data registries (dimension types, level stems, biomes...).
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class RegistryAccess {
    /** The built-in entries (such as the mod's dimension types); each server starts from a copy. */
    public static final RegistryAccess BUILTIN = new RegistryAccess();
    private final Map<ResourceKey<?>, MappedRegistry<?>> registries = new HashMap<>();

    /** builtinCopy: a new RegistryAccess holding the built-in entries */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static RegistryAccess m_206197_() {
        RegistryAccess copy = new RegistryAccess();
        for (Map.Entry<ResourceKey<?>, MappedRegistry<?>> e : BUILTIN.registries.entrySet()) {
            MappedRegistry from = e.getValue(), to = copy.add((ResourceKey) e.getKey());
            for (Object value : from) to.m_203505_((ResourceKey) from.m_7854_(value).orElseThrow(), value, Lifecycle.stable());
        }
        return copy;
    }

    /** Adds an empty registry under the key, or returns the one already there. */
    @SuppressWarnings("unchecked")
    public <E> MappedRegistry<E> add(ResourceKey<? extends Registry<E>> key) {
        return (MappedRegistry<E>) registries.computeIfAbsent(key, k -> new MappedRegistry<>(key, Lifecycle.stable()));
    }

    /** registryOrThrow; the biome registry also holds every biome registered in ForgeRegistries.BIOMES, as loaded
     *  through Forge's BiomeLoadingEvent */
    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        MappedRegistry<E> registry = (MappedRegistry<E>) registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        // Minecraft's registryOrThrow only looks the registry up; this stub also adds missing
        // Forge biomes on every call.
        if (key.equals(Registry.f_122885_)) for (Biome b : ForgeRegistries.BIOMES) {
            ResourceKey<E> k = ResourceKey.m_135785_((ResourceKey<Registry<E>>) key, b.getRegistryName());
            if (registry.m_6246_(k) == null) registry.m_203505_(k, (E) ForgeHooks.enhanceBiome(b), Lifecycle.stable());
        }
        return registry;
    }
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) { return m_175515_(key); }
}
