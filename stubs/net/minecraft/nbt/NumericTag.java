// Stand-in for Minecraft's numeric NBT tag: one number, read as any primitive type.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    protected abstract Number number();
    public long m_7046_() { return number().longValue(); }
    public int m_7047_() { return number().intValue(); }
    public short m_7053_() { return number().shortValue(); }
    public byte m_7063_() { return number().byteValue(); }
    public double m_7061_() { return number().doubleValue(); }
    public float m_7057_() { return number().floatValue(); }
    public Number m_8103_() { return number(); }
    public int getAsInt() { return m_7047_(); }
    public double getAsDouble() { return m_7061_(); }
    @Override public Tag m_6426_() { return this; }
    /**
     * Gives the bare number, and so does getAsString; the game adds the type suffix, as in 5L or
     * 5s.
     */
    @Override public String toString() { return String.valueOf(number()); }
    @Override public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumericTag) o).number().equals(number());
    }
    @Override public int hashCode() { return number().hashCode(); }
}
