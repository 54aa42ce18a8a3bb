// Stand-in for Minecraft's ModelPart: a baked model part: its boxes, named children, position and rotation.
// Rendering applies the part's pose and walks the children; nothing is drawn.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    /** x, y, z, xRot, yRot, zRot */
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    /** visible */
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }
    /** loadPose */
    public void m_171322_(PartPose pose) {
        f_104200_ = pose.f_171405_; f_104201_ = pose.f_171406_; f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_; f_104204_ = pose.f_171409_; f_104205_ = pose.f_171410_;
    }
    /** setRotation */
    public void m_171327_(float xRot, float yRot, float zRot) { f_104203_ = xRot; f_104204_ = yRot; f_104205_ = zRot; }
    /** copyFrom */
    public void m_104315_(ModelPart other) {
        f_104203_ = other.f_104203_; f_104204_ = other.f_104204_; f_104205_ = other.f_104205_;
        f_104200_ = other.f_104200_; f_104201_ = other.f_104201_; f_104202_ = other.f_104202_;
    }
    /** translateAndRotate: moves the pose into this part's frame */
    public void m_104299_(PoseStack poses) {
        poses.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104205_ != 0) poses.m_85845_(Vector3f.f_122227_.m_122240_((float) Math.toDegrees(f_104205_)));
        if (f_104204_ != 0) poses.m_85845_(Vector3f.f_122225_.m_122240_((float) Math.toDegrees(f_104204_)));
        if (f_104203_ != 0) poses.m_85845_(Vector3f.f_122223_.m_122240_((float) Math.toDegrees(f_104203_)));
    }
    /** render(poses, consumer, light, overlay, r, g, b, a) */
    public void m_104306_(PoseStack poses, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) return;
        poses.m_85836_();
        m_104299_(poses);
        for (ModelPart child : children.values()) child.m_104306_(poses, consumer, light, overlay, r, g, b, a);
        poses.m_85849_();
    }

    /** A box of the part: its corners (grown by its deformation) and texture offset. */
    public static final class Cube {
        public final float minX, minY, minZ, maxX, maxY, maxZ;
        public final int u, v;

        public Cube(int u, int v, float x, float y, float z, float w, float h, float d, float grow) {
            this.u = u; this.v = v;
            minX = x - grow; minY = y - grow; minZ = z - grow; maxX = x + w + grow; maxY = y + h + grow; maxZ = z + d + grow;
        }
    }
}
