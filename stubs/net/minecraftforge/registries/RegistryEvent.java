// Stand-in for Forge's RegistryEvent: Register is posted on the mod bus once per registry, when entries are added.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegistryEvent extends Event {
    public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent {
        private final IForgeRegistry<T> registry;
        public Register(IForgeRegistry<T> registry) { this.registry = registry; }
        public IForgeRegistry<T> getRegistry() { return registry; }
    }
}
