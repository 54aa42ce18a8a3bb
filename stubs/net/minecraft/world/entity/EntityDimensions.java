// Stand-in for Minecraft's EntityDimensions: an entity's width and height.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
    public final float width, height;
    public final boolean fixed;
    public EntityDimensions(float width, float height) { this(width, height, false); }
    public EntityDimensions(float width, float height, boolean fixed) { this.width = width; this.height = height; this.fixed = fixed; }
    public static EntityDimensions scalable(float w, float h) { return new EntityDimensions(w, h, false); }
    /** The box of this size standing at a position. */
    public AABB makeBoundingBox(double x, double y, double z) {
        double r = width / 2.0;
        return new AABB(x - r, y, z - r, x + r, y + height, z + r);
    }
}
