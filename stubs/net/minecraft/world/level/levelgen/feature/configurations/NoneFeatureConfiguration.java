// Stand-in for Minecraft's NoneFeatureConfiguration: the settings of a feature that has none.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public class NoneFeatureConfiguration implements FeatureConfiguration {
    public static final NoneFeatureConfiguration f_67816_ = new NoneFeatureConfiguration();
    public static final NoneFeatureConfiguration INSTANCE = f_67816_;
    public static final Codec<NoneFeatureConfiguration> f_67815_ = Codec.unit(() -> f_67816_);
    public static final Codec<NoneFeatureConfiguration> CODEC = f_67815_;
}
