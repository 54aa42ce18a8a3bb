// Stand-in for Minecraft's ContainerData: numbers a menu shows (such as progress), by index.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);
    default int m_6413_(int index) { return get(index); }
    void set(int index, int value);
    default void m_8050_(int index, int value) { set(index, value); }
}
