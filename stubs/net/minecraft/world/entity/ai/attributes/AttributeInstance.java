// Stand-in for Minecraft's AttributeInstance: one entity's value of an attribute — a base value and modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    public AttributeInstance(Attribute attribute) { this.attribute = attribute; this.baseValue = attribute.m_22082_(); }

    public Attribute getAttribute() { return attribute; }
    public double getBaseValue() { return baseValue; }
    public double m_22115_() { return getBaseValue(); }
    public void setBaseValue(double v) { baseValue = v; }
    public void m_22100_(double v) { setBaseValue(v); }
    public Collection<AttributeModifier> getModifiers() { return Collections.unmodifiableCollection(modifiers.values()); }
    public AttributeModifier getModifier(UUID id) { return modifiers.get(id); }
    public AttributeModifier m_22111_(UUID id) { return getModifier(id); }
    public boolean hasModifier(AttributeModifier m) { return modifiers.containsKey(m.getId()); }
    public void addTransientModifier(AttributeModifier m) {
        if (modifiers.putIfAbsent(m.getId(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void m_22118_(AttributeModifier m) { addTransientModifier(m); }
    public void addPermanentModifier(AttributeModifier m) { addTransientModifier(m); }
    public void m_22125_(AttributeModifier m) { addPermanentModifier(m); }
    public void removeModifier(AttributeModifier m) { modifiers.remove(m.getId()); }
    public void m_22130_(AttributeModifier m) { removeModifier(m); }
    public void removeModifier(UUID id) { modifiers.remove(id); }
    public void m_22120_(UUID id) { removeModifier(id); }
    public void removeModifiers() { modifiers.clear(); }
    /** Base plus additions, times (1 + base multipliers), times each total multiplier, clamped to the attribute's range. */
    public double getValue() {
        double v = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.ADDITION) v += m.getAmount();
        double r = v;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) r += v * m.getAmount();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) r *= 1.0 + m.getAmount();
        return attribute.m_6740_(r);
    }
    public double m_22135_() { return getValue(); }
}
