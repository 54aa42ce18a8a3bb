// Stand-in for Minecraft's ItemTransform: rotation (degrees), translation and scale of an item in one display.
package net.minecraft.client.renderer.block.model;

import com.mojang.math.Vector3f;

public class ItemTransform {
    public static final ItemTransform f_111754_ = new ItemTransform(new Vector3f(0, 0, 0), new Vector3f(0, 0, 0), new Vector3f(1, 1, 1));
    /** rotation, translation, scale */
    public final Vector3f f_111755_, f_111756_, f_111757_;

    public ItemTransform(Vector3f rotation, Vector3f translation, Vector3f scale) {
        f_111755_ = rotation; f_111756_ = translation; f_111757_ = scale;
    }
}
