// Stand-in for Minecraft's MenuScreens: the screen constructor bound to each menu type. open() plays the
// client's side of opening a menu: it makes the menu the player's open one and shows its screen.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /** register */
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        if (SCREENS.put(type, constructor) != null) throw new IllegalStateException("Duplicate registration for " + type.getRegistryName());
    }
    /** getScreenFactory (Forge) */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> Optional<ScreenConstructor<T, ?>> getScreenFactory(MenuType<T> type, Minecraft mc, int windowId, Component title) {
        return Optional.ofNullable((ScreenConstructor<T, ?>) SCREENS.get(type));
    }
    /** Shows the screen for an already built menu: sets it as the player's open menu and opens its screen. */
    public static <T extends AbstractContainerMenu> boolean open(T menu, MenuType<T> type, Minecraft mc, Component title) {
        // The caller builds the menu here; Minecraft makes it from the type with the window id and
        // logs a warning when no screen is registered.
        Optional<ScreenConstructor<T, ?>> f = getScreenFactory(type, mc, menu.f_38840_, title);
        f.ifPresent(c -> {
            Screen screen = c.create(menu, mc.f_91074_.m_150109_(), title);
            mc.f_91074_.f_36096_ = menu;
            mc.m_91152_(screen);
        });
        return f.isPresent();
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        /** create(menu, inventory, title) */
        U create(T menu, Inventory inventory, Component title);
    }
}
