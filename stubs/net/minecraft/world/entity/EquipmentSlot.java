// Stand-in for Minecraft's EquipmentSlot: the hand and armour slots of a living entity.
package net.minecraft.world.entity;

/**
 * Slots keep a filter flag as Minecraft's do, but this stub has no getter for it.
 */
public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0, 0, "mainhand"), OFFHAND(Type.HAND, 1, 5, "offhand"), FEET(Type.ARMOR, 0, 1, "feet"),
    LEGS(Type.ARMOR, 1, 2, "legs"), CHEST(Type.ARMOR, 2, 3, "chest"), HEAD(Type.ARMOR, 3, 4, "head");

    private final Type type;
    private final int index, filterFlag;
    private final String name;
    EquipmentSlot(Type type, int index, int filterFlag, String name) { this.type = type; this.index = index; this.filterFlag = filterFlag; this.name = name; }

    public Type getType() { return type; }
    public Type m_20743_() { return getType(); }
    public int getIndex() { return index; }
    public int m_20749_() { return getIndex(); }
    /** The slot with this (lower-case) name. */
    public static EquipmentSlot byName(String name) {
        for (EquipmentSlot s : values()) if (s.name.equals(name)) return s;
        throw new IllegalArgumentException("Invalid slot '" + name + "'");
    }
    public static EquipmentSlot m_20747_(String name) { return byName(name); }

    public enum Type { HAND, ARMOR }
}
