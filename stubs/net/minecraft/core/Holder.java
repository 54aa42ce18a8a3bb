// Stand-in for Minecraft's Holder: a registry entry's value, with its key when it came from a registry.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    /** value */
    T m_203334_();
    default T value() { return m_203334_(); }
    /** unwrapKey */
    Optional<ResourceKey<T>> m_203543_();

    /** direct */
    static <T> Holder<T> m_205709_(T value) { return new Direct<>(value); }

    record Direct<T>(T m_203334_) implements Holder<T> {
        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.empty(); }
    }

    /** A holder bound to a registry key; its value is looked up when read. */
    record Reference<T>(Registry<T> registry, ResourceKey<T> key) implements Holder<T> {
        @Override public T m_203334_() {
            T v = registry.m_6246_(key);
            if (v == null) throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry " + registry);
            return v;
        }
        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); }
    }
}
