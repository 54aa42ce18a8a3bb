// Stand-in for Forge's event bus implementation: dispatches by event type to @SubscribeEvent methods
// (instance methods of a registered object, static methods of a registered class) and to added listeners.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class BusBuilder implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> handler) {}

    private final List<Listener> listeners = new ArrayList<>();

    public static IEventBus builder() { return new BusBuilder(); }

    @Override public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> owner = statics ? (Class<?>) target : target.getClass();
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) for (Method m : c.getDeclaredMethods()) {
            // A handler with a parameter count other than one is skipped silently here, whereas
            // Forge's bus throws when registering it.
            if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1) continue;
            m.setAccessible(true);
            if (Modifier.isStatic(m.getModifiers()) != statics) continue;
            Object receiver = statics ? null : target;
            java.lang.reflect.Type generic = m.getGenericParameterTypes()[0] instanceof java.lang.reflect.ParameterizedType p
                    && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) ? p.getActualTypeArguments()[0] : null;
            if (generic instanceof java.lang.reflect.ParameterizedType p) generic = p.getRawType();
            java.lang.reflect.Type filter = generic instanceof Class<?> ? generic : null;
            listeners.add(new Listener(m.getParameterTypes()[0], event -> {
                if (filter != null && ((GenericEvent<?>) event).getGenericType() != filter) return;
                try {
                    m.invoke(receiver, event);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }));
        }
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, (Consumer<Event>) listener));
    }


    @Override public boolean post(Event event) {
        // Each matching listener runs in registration order, even after one cancels the event;
        // Forge orders listeners by priority and skips canceled events for listeners without
        // receiveCanceled.
        for (Listener l : new ArrayList<>(listeners))
            if (l.type.isInstance(event)) l.handler.accept(event);
        return event.isCancelable() && event.isCanceled();
    }
}
