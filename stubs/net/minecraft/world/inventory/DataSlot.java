// Stand-in for Minecraft's DataSlot: one number a menu shows. A subclass overrides get and set under either name
// (each delegates to the other).
package net.minecraft.world.inventory;

/**
 * A subclass overriding neither name recurses forever; Minecraft's are abstract.
 */
public abstract class DataSlot {
    public int get() { return m_6501_(); }
    public int m_6501_() { return get(); }
    public void set(int value) { m_6422_(value); }
    public void m_6422_(int value) { set(value); }
}
