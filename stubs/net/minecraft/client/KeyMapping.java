// Stand-in for Minecraft's KeyMapping: a named binding to a key, with its held-down state and pending clicks
// (set by KeyboardHandler as keys go down and up, or directly with setDown).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final String category;
    private InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.category = category;
        key = InputConstants.m_84827_(keyCode);
        ALL.add(this);
    }

    /** click(key): counts a press on every mapping bound to the key */
    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping m : ALL) if (m.key == key) m.clickCount++;
    }
    /** set(key, down) */
    public static void m_90837_(InputConstants.Key key, boolean down) {
        for (KeyMapping m : ALL) if (m.key == key) m.m_7249_(down);
    }

    /** consumeClick */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
    public InputConstants.Key getKey() { return key; }
    /** isDown */
    public boolean m_90857_() { return isDown; }
    public boolean isDown() { return m_90857_(); }
    /** setDown */
    public void m_7249_(boolean down) { isDown = down; }
}
