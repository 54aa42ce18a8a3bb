// Stand-in for Minecraft's Camera: where the view is, at the camera entity's eyes.
package net.minecraft.client;

import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    /** getEntity */
    public Entity m_90592_() { return Minecraft.m_91087_().m_91288_(); }
    /** getPosition: the camera entity's eye position */
    public Vec3 m_90583_() {
        Entity e = m_90592_();
        // Always the eye position; Minecraft's also backs off in third person.
        return e == null ? Vec3.f_82478_ : e.m_20182_().m_82520_(0, e.m_20192_(), 0);
    }
    /** rotation: facing the camera entity's yaw and pitch */
    public Quaternion m_90591_() {
        Entity e = m_90592_();
        if (e == null) return Quaternion.ONE;
        return Vector3f.f_122225_.m_122240_(-e.m_146908_()).times(Vector3f.f_122223_.m_122240_(e.m_146909_()));
    }
}
