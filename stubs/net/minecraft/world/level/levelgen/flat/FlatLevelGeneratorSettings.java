// Stand-in for Minecraft's FlatLevelGeneratorSettings: the layers and biome of a flat world, and whether its biome's
// features are placed (not unless set).
package net.minecraft.world.level.levelgen.flat;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class FlatLevelGeneratorSettings {
    private final List<FlatLayerInfo> layersInfo = new ArrayList<>();
    private final List<BlockState> layers = new ArrayList<>();
    private Holder<Biome> biome;
    private boolean decoration;

    /**
     * Structure overrides are dropped here, unlike Minecraft, which keeps them for the flat world.
     */
    public FlatLevelGeneratorSettings(Optional<HolderSet<StructureSet>> structureOverrides, Registry<Biome> biomes) {
        this.biome = biomes.m_203538_(Biomes.PLAINS);
    }

    /** getLayersInfo: the layers, bottom first */
    public List<FlatLayerInfo> m_70401_() { return layersInfo; }
    /** updateLayers: recomputes the block at each height from the layers */
    public void m_70403_() {
        layers.clear();
        for (FlatLayerInfo info : layersInfo) for (int i = 0; i < info.m_70337_(); i++) layers.add(info.m_70344_());
    }
    /** setBiome */
    public void m_204918_(Holder<Biome> biome) { this.biome = biome; }
    public void setDecoration() { decoration = true; }
    /** Whether the biome's features are placed. */
    public boolean hasDecoration() { return decoration; }
    /** getBiome */
    public Holder<Biome> m_204915_() { return biome; }

    /** The state at a height counted from the bottom; air above the layers. */
    public BlockState stateAt(int index) { return index >= 0 && index < layers.size() ? layers.get(index) : Blocks.f_50016_.m_49966_(); }
}
