// Stand-in for Forge's ForgeRegistryEntry: holds the entry's registry name, set once.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    @Override public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Attempted to set registry name " + name + " on an entry already named " + registryName);
        registryName = name;
        return (V) this;
    }
    /**
     * Forge adds the active mod id to a bare name; this stub doesn't.
     */
    public final V setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }
    @Override public final ResourceLocation getRegistryName() { return registryName; }
}
