// Stand-in for Minecraft's ArmorStand: a stand holding equipment, with a pose for each part.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.Rotations;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Poses stay at Minecraft's defaults here, with no setters or saving, and a right-click does not
 * swap equipment as in Minecraft.
 */
public class ArmorStand extends LivingEntity {
    private Rotations headPose = new Rotations(0, 0, 0), bodyPose = new Rotations(0, 0, 0);
    private Rotations leftArmPose = new Rotations(-10, 0, -10), rightArmPose = new Rotations(-15, 0, 10);
    private Rotations leftLegPose = new Rotations(-1, 0, -1), rightLegPose = new Rotations(1, 0, 1);

    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) { super(type, level); }

    public Rotations getHeadPose() { return headPose; }
    public Rotations m_31680_() { return getHeadPose(); }
    public Rotations getBodyPose() { return bodyPose; }
    public Rotations m_31685_() { return getBodyPose(); }
    public Rotations getLeftArmPose() { return leftArmPose; }
    public Rotations m_31688_() { return getLeftArmPose(); }
    public Rotations getRightArmPose() { return rightArmPose; }
    public Rotations m_31689_() { return getRightArmPose(); }
    public Rotations getLeftLegPose() { return leftLegPose; }
    public Rotations m_31691_() { return getLeftLegPose(); }
    public Rotations getRightLegPose() { return rightLegPose; }
    public Rotations m_31694_() { return getRightLegPose(); }
}
