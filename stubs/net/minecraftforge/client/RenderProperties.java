// Stand-in for Forge's RenderProperties: the render properties an item set up in initializeClient.
package net.minecraftforge.client;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class RenderProperties {
    public static IItemRenderProperties get(ItemStack stack) { return get(stack.m_41720_()); }
    public static IItemRenderProperties get(Item item) {
        return item.getRenderPropertiesInternal() instanceof IItemRenderProperties p ? p : IItemRenderProperties.DUMMY;
    }
}
