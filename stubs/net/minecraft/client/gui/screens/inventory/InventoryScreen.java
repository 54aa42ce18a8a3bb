// Stand-in for Minecraft's InventoryScreen: the player's own inventory screen.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> {
    public InventoryScreen(Player player) { super(player.f_36095_, player.m_150109_(), new TranslatableComponent("container.crafting")); }
    /**
     * Draws nothing; Minecraft draws the inventory texture and player here.
     */
    @Override protected void m_7286_(PoseStack poses, float partialTicks, int mouseX, int mouseY) {}
}
