// Stand-in for Minecraft's DataSlot: one number a menu shows.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    public abstract int get();
    public abstract void set(int value);
}
