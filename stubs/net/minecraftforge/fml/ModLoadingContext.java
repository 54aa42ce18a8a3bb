// Stand-in for Forge's ModLoadingContext: where a loading mod registers its configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final List<ModConfig> configs = new ArrayList<>();
    private String activeModId = "rsmc";

    public static ModLoadingContext get() { return INSTANCE; }


    /**
     * Only records the config under a fixed mod id; Forge hands the config to the loading mod's
     * container.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec, activeModId)); }
}
