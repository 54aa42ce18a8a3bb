// Stand-in for Forge's IEventBus: handlers registered by object or class, events posted to every handler of
// the event's type or a supertype, in registration order. post returns whether the event was canceled.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
    boolean post(Event event);
}
