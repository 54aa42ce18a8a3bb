// Stand-in for Mojang's PoseStack: a stack of pose matrices that push/pop/translate/scale/rotate really change.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Pose(Matrix4f.identity())); }

    /** pushPose */
    public void m_85836_() { poses.addLast(new Pose(last().pose.copy())); }
    /** popPose */
    public void m_85849_() { poses.removeLast(); }
    /** translate */
    public void m_85837_(double x, double y, double z) { last().pose.multiply(Matrix4f.createTranslateMatrix((float) x, (float) y, (float) z)); }
    /** scale */
    public void m_85841_(float x, float y, float z) { last().pose.multiply(Matrix4f.createScaleMatrix(x, y, z)); }
    /** mulPose */
    public void m_85845_(Quaternion q) { last().pose.multiply(q); }
    public Pose m_85850_() { return poses.getLast(); }
    public Pose last() { return m_85850_(); }

    /**
     * Each pose holds only its position matrix, unlike Minecraft's PoseStack, whose poses also
     * carry a normal matrix.
     */
    public static final class Pose {
        private final Matrix4f pose;
        Pose(Matrix4f pose) { this.pose = pose; }
        public Matrix4f m_85861_() { return pose; }
        public Matrix4f pose() { return pose; }
    }
}
