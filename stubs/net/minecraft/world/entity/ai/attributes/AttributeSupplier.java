// Stand-in for Minecraft's AttributeSupplier: the attributes an entity type has and their base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> instances;
    public AttributeSupplier(Map<Attribute, Double> instances) { this.instances = Collections.unmodifiableMap(new LinkedHashMap<>(instances)); }

    /** A fresh instance of one attribute, at this supplier's base value, or null when it has none. */
    public AttributeInstance createInstance(Attribute a) {
        Double v = instances.get(a);
        if (v == null) return null;
        AttributeInstance i = new AttributeInstance(a);
        i.setBaseValue(v);
        return i;
    }

    public static Builder builder() { return new Builder(); }
    public static Builder m_22244_() { return builder(); }

    /** Stand-in for AttributeSupplier.Builder. */
    public static class Builder {
        private final Map<Attribute, Double> builder = new LinkedHashMap<>();
        public Builder() {}
        public Builder(AttributeSupplier from) { builder.putAll(from.instances); }
        public Builder add(Attribute a) { builder.put(a, a.m_22082_()); return this; }
        public Builder m_22266_(Attribute a) { return add(a); }
        public Builder add(Attribute a, double value) { builder.put(a, value); return this; }
        public Builder m_22268_(Attribute a, double value) { return add(a, value); }
        public AttributeSupplier build() { return new AttributeSupplier(builder); }
        public AttributeSupplier m_22265_() { return build(); }
    }
}
