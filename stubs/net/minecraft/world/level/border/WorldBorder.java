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
}
