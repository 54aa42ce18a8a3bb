// Stand-in for Forge's CapabilityManager: one Capability object per type name, handed out by token or class.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public enum CapabilityManager {
    INSTANCE;
    private final Map<String, Capability<?>> providers = new HashMap<>();

    public static <T> Capability<T> get(CapabilityToken<T> token) { return INSTANCE.get(token.getType(), false); }

    @SuppressWarnings("unchecked")
    synchronized <T> Capability<T> get(String realName, boolean registering) {
        Capability<T> cap = (Capability<T>) providers.computeIfAbsent(realName.intern(), Capability::new);
        if (registering) cap.setRegistered();
        return cap;
    }
    public <T> void register(Class<T> type) { get(type.getName().replace('.', '/'), true); }
}
