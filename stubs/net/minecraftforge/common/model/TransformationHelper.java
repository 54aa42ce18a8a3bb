// Stand-in for Forge's TransformationHelper: turns an item display transform into a matrix transformation
// (translate, then rotate X, Y, Z in degrees, then scale).
package net.minecraftforge.common.model;

import com.mojang.math.Matrix4f;
import com.mojang.math.Transformation;
import com.mojang.math.Vector3f;
import net.minecraft.client.renderer.block.model.ItemTransform;

public class TransformationHelper {
    public static Transformation toTransformation(ItemTransform transform) {
        Vector3f t = transform.f_111756_, r = transform.f_111755_, s = transform.f_111757_;
        Matrix4f m = Matrix4f.createTranslateMatrix(t.x(), t.y(), t.z());
        m.multiply(Vector3f.f_122223_.m_122240_(r.x()).times(Vector3f.f_122225_.m_122240_(r.y())).times(Vector3f.f_122227_.m_122240_(r.z())));
        m.multiply(Matrix4f.createScaleMatrix(s.x(), s.y(), s.z()));
        return new Transformation(m);
    }
}
