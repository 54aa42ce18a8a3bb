// Stand-in for Minecraft's Attribute: a named entity statistic with a default value.
package net.minecraft.world.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final double defaultValue;
    private final String descriptionId;
    private boolean syncable;
    protected Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }
    public double getDefaultValue() { return defaultValue; }
    public double m_22082_() { return getDefaultValue(); }
    public Attribute setSyncable(boolean b) { syncable = b; return this; }
    public Attribute m_22084_(boolean b) { return setSyncable(b); }
    /** Brings a value into the attribute's range. */
    public double sanitizeValue(double value) { return value; }
    public double m_6740_(double value) { return sanitizeValue(value); }
    @Override public String toString() { return descriptionId; }
}
