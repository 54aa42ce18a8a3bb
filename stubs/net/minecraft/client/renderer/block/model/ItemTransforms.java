// Stand-in for Minecraft's ItemTransforms: an item model's transform for each display context.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    /** NO_TRANSFORMS */
    public static final ItemTransforms f_111786_ = new ItemTransforms(ItemTransform.f_111754_, ItemTransform.f_111754_, ItemTransform.f_111754_, ItemTransform.f_111754_);
    /** head, gui, ground, fixed */
    public final ItemTransform f_111791_, f_111792_, f_111793_, f_111794_;

    /**
     * No hand transforms here, unlike Minecraft.
     */
    public ItemTransforms(ItemTransform head, ItemTransform gui, ItemTransform ground, ItemTransform fixed) {
        f_111791_ = head; f_111792_ = gui; f_111793_ = ground; f_111794_ = fixed;
    }

    public enum TransformType {
        NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED
    }
}
