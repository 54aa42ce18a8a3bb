// Stand-in for Minecraft's BorderChangeListener: told when a world border changes; the delegate copies the change to another border.
package net.minecraft.world.level.border;

public interface BorderChangeListener {
    /** onBorderSizeSet */
    void m_6312_(WorldBorder border, double size);
    /** onBorderCenterSet */
    void m_7721_(WorldBorder border, double x, double z);

    class DelegateBorderChangeListener implements BorderChangeListener {
        private final WorldBorder worldBorder;
        public DelegateBorderChangeListener(WorldBorder worldBorder) { this.worldBorder = worldBorder; }
        @Override public void m_6312_(WorldBorder border, double size) { worldBorder.m_61917_(size); }
        @Override public void m_7721_(WorldBorder border, double x, double z) { worldBorder.m_61949_(x, z); }
    }
}
