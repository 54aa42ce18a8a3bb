// Stand-in for Mojang's InputConstants: key codes as Key objects, and which keys are held down now
// (set by KeyboardHandler as keys are pressed and released).
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InputConstants {
    private static final Map<Integer, Key> KEYS = new HashMap<>();
    /**
     * isKeyDown reads this set and ignores the window, unlike Minecraft, which asks GLFW.
     */
    private static final Set<Integer> DOWN = new HashSet<>();
    /** UNKNOWN */
    public static final Key f_84822_ = m_84827_(-1);

    /** getKey(keyCode): the Key for a GLFW key code */
    public static Key m_84827_(int keyCode) { return KEYS.computeIfAbsent(keyCode, Key::new); }
    /** Marks a key held down or released (the stand-in's key callback state). */
    public static void setDown(int key, boolean down) { if (down) DOWN.add(key); else DOWN.remove(key); }
    /** isKeyDown(window, key) */
    public static boolean m_84830_(long window, int key) { return DOWN.contains(key); }

    public static final class Key {
        private final int value;
        private Key(int value) { this.value = value; }
        /** getValue */
        public int m_84873_() { return value; }
        @Override public String toString() { return "key." + value; }
    }
}
