// Stand-in for Minecraft's SavedData: data a level keeps under a name, written out when dirty.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    /** save: writes the data into the tag and returns it */
    public abstract CompoundTag m_7176_(CompoundTag tag);
    /** setDirty */
    public void m_77760_(boolean dirty) { this.dirty = dirty; }
}
