// Stand-in for Minecraft's ContainerData: numbers a menu shows (such as progress), by index.
package net.minecraft.world.inventory;

/**
 * No getCount here, unlike Minecraft's.
 */
public interface ContainerData {
    int get(int index);
    void set(int index, int value);
}
