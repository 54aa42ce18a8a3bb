// Stand-in for Forge's InputEvent: key and mouse input, posted on the Forge bus by KeyboardHandler and
// MouseHandler.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
        private final int key, scanCode, action, modifiers;

        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
            this.key = key; this.scanCode = scanCode; this.action = action; this.modifiers = modifiers;
        }
        public int getKey() { return key; }
        /** 0 release, 1 press, 2 repeat */
        public int getAction() { return action; }
    }

    /** Canceling it keeps the scroll from moving the hotbar. */
    @Cancelable
    public static class MouseScrollEvent extends InputEvent {
        private final double scrollDelta, mouseX, mouseY;
        private final boolean leftDown, middleDown, rightDown;

        public MouseScrollEvent(double scrollDelta, boolean leftDown, boolean middleDown, boolean rightDown, double mouseX, double mouseY) {
            this.scrollDelta = scrollDelta; this.leftDown = leftDown; this.middleDown = middleDown; this.rightDown = rightDown;
            this.mouseX = mouseX; this.mouseY = mouseY;
        }
        public double getScrollDelta() { return scrollDelta; }
    }
}
