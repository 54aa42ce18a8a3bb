// Stand-in for Forge's DeferredRegister: collects named suppliers and, when the registry's Register event fires
// on the bus it is attached to, creates each entry, names it, registers it and fills its RegistryObject.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean attached;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /**
     * Forge's DeferredRegister throws at once on a duplicate name or once the Register event has
     * fired; this stub accepts both, and a duplicate fails only when the event registers it.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name), registry.getRegistryName());
        entries.put(object, supplier);
        return object;
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        attached = true;
        bus.addListener(RegistryEvent.Register.class, event -> {
            if (event.getRegistry() != registry) return;
            entries.forEach((object, supplier) -> {
                T value = supplier.get();
                value.setRegistryName(object.getId());
                registry.register(value);
                ((RegistryObject) object).set(value);
            });
        });
    }
}
