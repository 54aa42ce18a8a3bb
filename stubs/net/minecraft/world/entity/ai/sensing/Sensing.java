// Stand-in for Minecraft's Sensing: remembers, for one tick, which entities its mob can see.
package net.minecraft.world.entity.ai.sensing;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob mob;
    private final Set<Integer> seen = new HashSet<>(), unseen = new HashSet<>();
    public Sensing(Mob mob) { this.mob = mob; }
    public void tick() { seen.clear(); unseen.clear(); }
    public void m_26789_() { tick(); }
    public boolean hasLineOfSight(Entity e) {
        int id = e.m_142049_();
        if (seen.contains(id)) return true;
        if (unseen.contains(id)) return false;
        boolean sees = mob.m_142582_(e);
        (sees ? seen : unseen).add(id);
        return sees;
    }
    public boolean m_148306_(Entity e) { return hasLineOfSight(e); }
}
