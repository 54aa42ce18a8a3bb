// Stand-in for Minecraft's EnumProperty: a block-state property over an enum's values.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.Predicate;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> clazz, Collection<T> values) {
        super(name, clazz);
        this.values = List.copyOf(values);
    }
    /** create */
    public static <T extends Enum<T>> EnumProperty<T> m_61587_(String name, Class<T> clazz) { return new EnumProperty<>(name, clazz, EnumSet.allOf(clazz)); }
    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> clazz) { return m_61587_(name, clazz); }

    @Override public Collection<T> m_6908_() { return values; }
    /**
     * Uses the lowercased constant name; Minecraft's EnumProperty uses the value's serialized name
     * instead.
     */
    @Override public String m_6940_(T value) { return value.name().toLowerCase(Locale.ROOT); }
}
