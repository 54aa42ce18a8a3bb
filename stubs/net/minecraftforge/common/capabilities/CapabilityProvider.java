// Stand-in for Forge's CapabilityProvider: the capabilities of a game object, gathered from
// AttachCapabilitiesEvent<base class> on MinecraftForge.EVENT_BUS, asked in attach order, and saved under their names.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }

    /** Posts the attach event for this object and keeps what the handlers attached. */
    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        caps = new LinkedHashMap<>(event.getCapabilities());
        // Runs the attach listeners at once, unlike Forge, which keeps them and runs them only
        // when the capabilities are invalidated.
        for (Runnable r : event.getListeners()) r.run();
    }

    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!valid) return LazyOptional.empty();
        for (ICapabilityProvider p : caps.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r != null && r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        caps.forEach((name, p) -> { if (p instanceof INBTSerializable s) tag.put(name.toString(), s.serializeNBT()); });
        return tag;
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final void deserializeCaps(CompoundTag tag) {
        caps.forEach((name, p) -> {
            Tag t = tag.get(name.toString());
            if (t != null && p instanceof INBTSerializable s) s.deserializeNBT(t);
        });
    }
    /**
     * This only clears the flag, unlike Forge, whose invalidateCaps also runs the listeners
     * gathered from the attach event.
     */
    public void invalidateCaps() { valid = false; }
    public void reviveCaps() { valid = true; }
}
