// Stand-in for Forge's QuadTransformer: copies quads with their vertex positions moved by a transformation.
package net.minecraftforge.client.model;

import com.mojang.math.Matrix4f;
import com.mojang.math.Transformation;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.block.model.BakedQuad;

public class QuadTransformer {
    private final Matrix4f matrix;

    public QuadTransformer(Transformation transform) { matrix = transform.getMatrix(); }

    public BakedQuad processOne(BakedQuad quad) {
        int[] data = quad.m_111303_().clone();
        // Moves only the positions; Forge's transformer also rotates each vertex normal, which
        // stays unchanged here.
        for (int v = 0; v + 2 < data.length; v += 8) {
            float[] p = matrix.transform(Float.intBitsToFloat(data[v]), Float.intBitsToFloat(data[v + 1]), Float.intBitsToFloat(data[v + 2]));
            for (int i = 0; i < 3; i++) data[v + i] = Float.floatToRawIntBits(p[i]);
        }
        return new BakedQuad(data, quad.m_111305_(), quad.m_111306_(), quad.m_173410_(), quad.m_111307_());
    }
    public List<BakedQuad> processMany(List<BakedQuad> quads) {
        List<BakedQuad> out = new ArrayList<>(quads.size());
        for (BakedQuad q : quads) out.add(processOne(q));
        return out;
    }
}
