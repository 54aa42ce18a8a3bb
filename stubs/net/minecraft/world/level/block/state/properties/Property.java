// Stand-in for Minecraft's Property: a named block-state property and its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

/**
 * Properties are equal only by identity here, while the game compares name and values.
 */
public abstract class Property<T extends Comparable<T>> {
    private final Class<T> clazz;
    private final String name;

    protected Property(String name, Class<T> clazz) { this.name = name; this.clazz = clazz; }

    /** getName */
    public String m_61708_() { return name; }
    /** getValueClass */
    public Class<T> m_61709_() { return clazz; }
    /** getPossibleValues */
    public abstract Collection<T> m_6908_();
    /** getName of a value */
    public abstract String m_6940_(T value);
    /** getValue by name */
    public Optional<T> m_6215_(String name) {
        for (T v : m_6908_()) if (m_6940_(v).equals(name)) return Optional.of(v);
        return Optional.empty();
    }

    @Override public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + m_6908_() + "}"; }
}
