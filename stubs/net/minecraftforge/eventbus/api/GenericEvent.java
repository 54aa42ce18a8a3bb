// Stand-in for Forge's GenericEvent: an event about one type; a @SubscribeEvent handler declared with a type
// argument (AttachCapabilitiesEvent<Entity>) receives only the events whose generic type matches it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;
    public GenericEvent(Class<T> type) { this.type = type; }
    public Type getGenericType() { return type; }
}
