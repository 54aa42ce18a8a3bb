// Stand-in for Minecraft's CollisionContext: who a shape is asked for (no one, here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};
    /** empty */
    static CollisionContext m_82749_() { return EMPTY; }
}
