// Stand-in for Forge's OverlayRegistry: the HUD overlays in drawing order, each with a name and an
// enabled flag.
package net.minecraftforge.client.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no registerOverlayBottom or registerOverlayAbove, unlike Forge's registry, so overlays go
 * only on top or below another.
 */
public class OverlayRegistry {
    private static final List<OverlayEntry> ENTRIES = new ArrayList<>();

    public static synchronized IIngameOverlay registerOverlayTop(String displayName, IIngameOverlay overlay) {
        remove(overlay);
        ENTRIES.add(new OverlayEntry(overlay, displayName));
        return overlay;
    }
    public static synchronized IIngameOverlay registerOverlayBelow(IIngameOverlay other, String displayName, IIngameOverlay overlay) {
        remove(overlay);
        ENTRIES.add(indexOf(other), new OverlayEntry(overlay, displayName));
        return overlay;
    }
    public static synchronized void enableOverlay(IIngameOverlay overlay, boolean enable) {
        ENTRIES.get(indexOf(overlay)).enabled = enable;
    }
    public static synchronized List<OverlayEntry> orderedEntries() { return List.copyOf(ENTRIES); }
    public static synchronized OverlayEntry getEntry(IIngameOverlay overlay) {
        for (OverlayEntry e : ENTRIES) if (e.overlay == overlay) return e;
        return null;
    }

    private static int indexOf(IIngameOverlay overlay) {
        for (int i = 0; i < ENTRIES.size(); i++) if (ENTRIES.get(i).overlay == overlay) return i;
        throw new IllegalArgumentException("Overlay not registered");
    }
    private static void remove(IIngameOverlay overlay) { ENTRIES.removeIf(e -> e.overlay == overlay); }

    public static final class OverlayEntry {
        private final IIngameOverlay overlay;
        private final String displayName;
        private boolean enabled = true;

        OverlayEntry(IIngameOverlay overlay, String displayName) { this.overlay = overlay; this.displayName = displayName; }
        public IIngameOverlay getOverlay() { return overlay; }
        public String getDisplayName() { return displayName; }
        public boolean isEnabled() { return enabled; }
    }
}
