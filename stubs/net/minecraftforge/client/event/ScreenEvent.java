// Stand-in for Forge's ScreenEvent: events about a GUI screen, posted on the Forge bus (InitScreenEvent by
// Screen.init, before and after the screen adds its widgets).
package net.minecraftforge.client.event;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }

    public static class InitScreenEvent extends ScreenEvent {
        private final List<GuiEventListener> listenerList;
        private final Consumer<GuiEventListener> add, remove;

        public InitScreenEvent(Screen screen, List<GuiEventListener> listenerList, Consumer<GuiEventListener> add, Consumer<GuiEventListener> remove) {
            super(screen);
            this.listenerList = listenerList; this.add = add; this.remove = remove;
        }
        /** Adds a widget to the screen (rendered too when it is one). */
        public void addListener(GuiEventListener listener) { add.accept(listener); }

        public static class Pre extends InitScreenEvent {
            public Pre(Screen screen, List<GuiEventListener> list, Consumer<GuiEventListener> add, Consumer<GuiEventListener> remove) { super(screen, list, add, remove); }
        }
        public static class Post extends InitScreenEvent {
            public Post(Screen screen, List<GuiEventListener> list, Consumer<GuiEventListener> add, Consumer<GuiEventListener> remove) { super(screen, list, add, remove); }
        }
    }
}
