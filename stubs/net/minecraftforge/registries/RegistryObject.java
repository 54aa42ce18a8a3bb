// Stand-in for Forge's RegistryObject: a named handle whose value exists once its registry event has fired.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;
    private ResourceLocation registryName;

    RegistryObject(ResourceLocation name) { this.name = name; }
    RegistryObject(ResourceLocation name, ResourceLocation registryName) { this.name = name; this.registryName = registryName; }

    void set(T value) { this.value = value; }

    @Override public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return value;
    }
    public ResourceLocation getId() { return name; }
    /** The entry's key in its registry, or null when the registry is not known. */
    public net.minecraft.resources.ResourceKey<T> getKey() {
        return registryName == null ? null : net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.resources.ResourceKey.m_135788_(registryName), name);
    }
}
