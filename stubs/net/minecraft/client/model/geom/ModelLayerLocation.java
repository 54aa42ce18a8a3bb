// Stand-in for Minecraft's ModelLayerLocation: names a model layer (model location and layer name).
package net.minecraft.client.model.geom;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public final class ModelLayerLocation {
    private final ResourceLocation model;
    private final String layer;

    public ModelLayerLocation(ResourceLocation model, String layer) { this.model = model; this.layer = layer; }
    @Override public boolean equals(Object o) { return o instanceof ModelLayerLocation l && l.model.equals(model) && l.layer.equals(layer); }
    @Override public int hashCode() { return Objects.hash(model, layer); }
    @Override public String toString() { return model + "#" + layer; }
}
