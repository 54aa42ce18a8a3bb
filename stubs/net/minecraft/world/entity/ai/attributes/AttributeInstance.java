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

    public double getBaseValue() { return baseValue; }
    public void setBaseValue(double v) { baseValue = v; }
    /** Base plus additions, times (1 + base multipliers), times each total multiplier, clamped to the attribute's range. */
    public double getValue() {
        // No method here adds a modifier, so this always gives the clamped base value; Minecraft's
        // instance takes added modifiers.
        double v = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.ADDITION) v += m.getAmount();
        double r = v;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) r += v * m.getAmount();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) r *= 1.0 + m.getAmount();
        return attribute.m_6740_(r);
    }
    public double m_22135_() { return getValue(); }
}
