// Stand-in for Minecraft's ItemRenderer: finds the baked model for a stack (the item's model, resolved by
// its overrides); drawing items does nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    /** blitOffset */
    public float f_115093_;
    private final ModelManager modelManager;

    public ItemRenderer(TextureManager textureManager, ModelManager modelManager, ItemColors itemColors) { this.modelManager = modelManager; }

    /** getModel(stack, level, entity, seed) */
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        // Looks up item/<name> for every item; Minecraft swaps in the in-hand models for the
        // trident and spyglass.
        ResourceLocation name = stack.m_41720_().getRegistryName();
        BakedModel model = name == null ? modelManager.m_119409_()
            : modelManager.m_119422_(new ResourceLocation(name.m_135827_(), "item/" + name.m_135815_()));
        BakedModel resolved = model.m_7343_().m_173464_(model, stack, level instanceof ClientLevel c ? c : null, entity, seed);
        return resolved == null ? modelManager.m_119409_() : resolved;
    }
    /** renderAndDecorateItem(stack, x, y) */
    public void m_115123_(ItemStack stack, int x, int y) {}
    /** renderAndDecorateItem(stack, x, y, seed) */
    public void m_174253_(ItemStack stack, int x, int y, int seed) {}
    /** renderGuiItemDecorations(font, stack, x, y) */
    public void m_115169_(Font font, ItemStack stack, int x, int y) {}
    /** renderGuiItemDecorations(font, stack, x, y, text) */
    public void m_115174_(Font font, ItemStack stack, int x, int y, String text) {}
}
