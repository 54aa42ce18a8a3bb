// Stand-in for Forge's IItemRenderProperties: an item's client-side render hooks; each default keeps the
// vanilla behaviour.
package net.minecraftforge.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IItemRenderProperties {
    IItemRenderProperties DUMMY = new IItemRenderProperties() {};

    /** The font for the stack's count and tooltip; null for the default. */
    default Font getFont(ItemStack stack) { return null; }
}
