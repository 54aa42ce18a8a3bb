// Stand-in for Minecraft's StateHolder: an owner with one value per property; setValue gives the sibling state.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;
    @SuppressWarnings("rawtypes") StateDefinition definition;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.f_61112_ = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** getValues */
    public Map<Property<?>, Comparable<?>> m_61148_() { return values; }

    /** getValue */
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        // Keys match by identity here, as these stub properties do not override equals;
        // Minecraft's properties compare by class, name and values.
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + f_61112_);
        return property.m_61709_().cast(v);
    }

    /** setValue */
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        Comparable<?> old = values.get(property);
        if (old == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + f_61112_);
        if (old.equals(value)) { @SuppressWarnings("unchecked") S self = (S) this; return self; }
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        // The sibling is found through the owner's StateDefinition by its full value map, where
        // Minecraft uses a neighbour table; either way the same state is returned.
        @SuppressWarnings("unchecked") S s = (S) definition.byValues(next);
        if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + f_61112_ + ", it is not an allowed value");
        return s;
    }

    /** cycle: the next possible value of the property */
    public <T extends Comparable<T>> S m_61122_(Property<T> property) {
        Collection<T> possible = property.m_6908_();
        T current = m_61143_(property);
        Iterator<T> it = possible.iterator();
        while (it.hasNext()) if (it.next().equals(current)) return m_61124_(property, it.hasNext() ? it.next() : possible.iterator().next());
        return m_61124_(property, possible.iterator().next());
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(f_61112_));
        if (!values.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(e.getKey().m_61708_()).append('=').append(name(e.getKey(), e.getValue()));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) { return property.m_6940_((T) value); }
}
