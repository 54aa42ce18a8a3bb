// Stand-in for Minecraft's TagKey: a named group of registry entries. The stand-in keeps the members
// (vanilla ones added by the holder classes, others through add) in the key itself.
package net.minecraft.tags;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    private final Set<Object> members = new LinkedHashSet<>();

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { this.registry = registry; this.location = location; }

    private static final java.util.Map<TagKey<?>, TagKey<?>> INTERNED = new java.util.HashMap<>();

    /** create: one instance per registry and name */
    @SuppressWarnings("unchecked")
    public static synchronized <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        TagKey<T> key = new TagKey<>(registry, location);
        return (TagKey<T>) INTERNED.computeIfAbsent(key, k -> k);
    }
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return m_203882_(registry, location); }

    public ResourceKey<? extends Registry<T>> registry() { return registry; }

    /** Adds entries to the tag. */
    @SafeVarargs
    public final TagKey<T> add(T... values) { Collections.addAll(members, values); return this; }
    public boolean contains(Object value) { return members.contains(value); }

    @Override public boolean equals(Object o) { return o instanceof TagKey<?> t && t.registry.equals(registry) && t.location.equals(location); }
    @Override public int hashCode() { return 31 * registry.hashCode() + location.hashCode(); }
    @Override public String toString() { return "TagKey[" + registry.m_135782_() + " / " + location + "]"; }
}
