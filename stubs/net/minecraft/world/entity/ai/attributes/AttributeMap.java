// Stand-in for Minecraft's AttributeMap: an entity's attribute instances, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Minecraft, getValue here creates and caches an instance instead of reading the supplier
 * directly.
 */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;
    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    public AttributeInstance getInstance(Attribute a) { return attributes.computeIfAbsent(a, supplier::createInstance); }
    public AttributeInstance m_22146_(Attribute a) { return getInstance(a); }
    public double getValue(Attribute a) {
        AttributeInstance i = m_22146_(a);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + a);
        return i.m_22135_();
    }
    public double m_22181_(Attribute a) { return getValue(a); }
}
