// Stand-in for Minecraft's MenuType: a kind of menu, registered by name, that builds the client's copy of a menu
// (Forge: from the extra data the server wrote).
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MenuType<T extends AbstractContainerMenu> extends ForgeRegistryEntry<MenuType<?>> {
    private final MenuSupplier<T> constructor;
    public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }

    public T create(int windowId, Inventory inventory) { return constructor.create(windowId, inventory); }
    public T m_39985_(int windowId, Inventory inventory) { return create(windowId, inventory); }
    /** Forge: builds it from the extra data when the factory reads it. */
    public T create(int windowId, Inventory inventory, FriendlyByteBuf data) {
        return constructor instanceof IContainerFactory<T> f ? f.create(windowId, inventory, data) : m_39985_(windowId, inventory);
    }
    @Override public String toString() { return String.valueOf(getRegistryName()); }

    /** Builds a menu for a window id and a player's inventory. */
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int windowId, Inventory inventory);
    }
}
