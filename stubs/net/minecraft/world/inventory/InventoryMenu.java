// Stand-in for Minecraft's InventoryMenu: a player's own menu — armour (5-8), the 27 main slots (9-35), the
// hotbar (36-44) and the offhand (45); the crafting grid is left out.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
    public final boolean active;
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active;
        this.owner = owner;
        SimpleContainer craft = new SimpleContainer(5);
        for (int i = 0; i < 5; i++) m_38897_(new Slot(craft, i, 0, 0));
        // Plain slots take any item; Minecraft's armour slots take only the matching piece.
        for (int i = 0; i < 4; i++) m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) m_38897_(new Slot(inventory, c + (r + 1) * 9, 8 + c * 18, 84 + r * 18));
        for (int c = 0; c < 9; c++) m_38897_(new Slot(inventory, c, 8 + c * 18, 142));
        m_38897_(new Slot(inventory, 40, 77, 62));
    }
    @Override public boolean stillValid(Player player) { return true; }
}
