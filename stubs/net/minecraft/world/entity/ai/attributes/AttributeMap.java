// Stand-in for Minecraft's AttributeMap: an entity's attribute instances, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;
    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    public AttributeInstance getInstance(Attribute a) { return attributes.computeIfAbsent(a, supplier::createInstance); }
    public AttributeInstance m_22146_(Attribute a) { return getInstance(a); }
    public boolean hasAttribute(Attribute a) { return attributes.get(a) != null || supplier.hasAttribute(a); }
    public boolean m_22171_(Attribute a) { return hasAttribute(a); }
    public double getValue(Attribute a) {
        AttributeInstance i = m_22146_(a);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + a);
        return i.m_22135_();
    }
    public double m_22181_(Attribute a) { return getValue(a); }
    public double getBaseValue(Attribute a) {
        AttributeInstance i = m_22146_(a);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + a);
        return i.m_22115_();
    }
    public double m_22185_(Attribute a) { return getBaseValue(a); }
    public Collection<AttributeInstance> getSyncableAttributes() { return attributes.values(); }
}
