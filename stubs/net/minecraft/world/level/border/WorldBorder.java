// Stand-in for Minecraft's WorldBorder: a level's square border, its centre and size, and who listens to changes.
package net.minecraft.world.level.border;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;

public class WorldBorder {
    private final List<BorderChangeListener> listeners = new ArrayList<>();
    private double centerX, centerZ, size = 5.9999968E7;

    /** addListener */
    public void m_61929_(BorderChangeListener listener) { listeners.add(listener); }
    /** setSize */
    public void m_61917_(double size) {
        this.size = size;
        for (BorderChangeListener l : listeners) l.m_6312_(this, size);
    }
    /** setCenter */
    public void m_61949_(double x, double z) {
        centerX = x; centerZ = z;
        for (BorderChangeListener l : listeners) l.m_7721_(this, x, z);
    }
    /** getSize */
    public double m_61959_() { return size; }
    /** getCenterX */
    public double m_6347_() { return centerX; }
    /** getCenterZ */
    public double m_6345_() { return centerZ; }
    /** isWithinBounds */
    public boolean m_61937_(BlockPos pos) {
        double h = size / 2;
        return pos.m_123341_() + 1 > centerX - h && pos.m_123341_() < centerX + h && pos.m_123343_() + 1 > centerZ - h && pos.m_123343_() < centerZ + h;
    }
}
