// Stand-in for Minecraft's BorderChangeListener: told when a world border changes; the delegate copies the change to another border.
package net.minecraft.world.level.border;

public interface BorderChangeListener {

    /**
     * This stub forwards nothing.
     */
    class DelegateBorderChangeListener implements BorderChangeListener {
        private final WorldBorder worldBorder;
        public DelegateBorderChangeListener(WorldBorder worldBorder) { this.worldBorder = worldBorder; }
    }
}
