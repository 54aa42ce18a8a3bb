// Stand-in for Minecraft's CubeListBuilder: collects the boxes of a part, each at the current texture offset.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    final List<ModelPart.Cube> cubes = new ArrayList<>();
    private int u, v;

    /** create */
    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
    /** texOffs */
    public CubeListBuilder m_171514_(int u, int v) { this.u = u; this.v = v; return this; }
    /** addBox(x, y, z, width, height, depth, deformation) */
    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation def) {
        cubes.add(new ModelPart.Cube(u, v, x, y, z, w, h, d, def.grow));
        return this;
    }
    /** addBox(x, y, z, width, height, depth) */
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) { return m_171488_(x, y, z, w, h, d, CubeDeformation.f_171458_); }
}
