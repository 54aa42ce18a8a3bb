// Stand-in for Forge's ModConfig: a mod's config spec of one type (common, client, server).
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) { this.type = type; this.spec = spec; this.modId = modId; }


    public enum Type { COMMON, CLIENT, SERVER }
}
