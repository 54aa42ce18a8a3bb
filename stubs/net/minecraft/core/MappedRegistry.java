// Stand-in for Minecraft's MappedRegistry: a writable registry kept in insertion order.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Ignores every lifecycle argument, while Minecraft's registry stores each entry's lifecycle and
 * the registry's own.
 */
public class MappedRegistry<T> extends Registry<T> {
    private final Map<ResourceKey<T>, T> byKey = new LinkedHashMap<>();
    private final Map<ResourceLocation, T> byName = new HashMap<>();
    private final Map<T, ResourceKey<T>> keys = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle) { super(key); }

    /** register; a second value under the same key replaces the first */
    public Holder<T> m_203505_(ResourceKey<T> key, T value, Lifecycle lifecycle) {
        T old = byKey.put(key, value);
        if (old != null) keys.remove(old);
        byName.put(key.m_135782_(), value);
        keys.put(value, key);
        return m_203538_(key);
    }
    public Holder<T> register(ResourceKey<T> key, T value, Lifecycle lifecycle) { return m_203505_(key, value, lifecycle); }

    @Override public T m_6246_(ResourceKey<T> key) { return byKey.get(key); }
    @Override public Optional<ResourceKey<T>> m_7854_(T value) { return Optional.ofNullable(keys.get(value)); }
    @Override public Iterator<T> iterator() { return Collections.unmodifiableCollection(byKey.values()).iterator(); }
}
