// Stand-in for Forge's NetworkHooks: openGui opens a menu on a server player and, as the open-menu message would,
// builds the client's copy from the menu type with the extra data and shows its screen when the client's player
// is that player; then the server's menu sends its contents to the client's copy.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class NetworkHooks {
    public static void openGui(ServerPlayer player, MenuProvider provider) { openGui(player, provider, buf -> {}); }
    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) { openGui(player, provider, buf -> buf.writeBlockPos(pos)); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.f_19853_.f_46443_) return;
        if (player.f_36096_ != player.f_36095_) player.m_6915_();
        int id = player.nextContainerCounter();
        FriendlyByteBuf extra = new FriendlyByteBuf();
        extraDataWriter.accept(extra);
        // Forge throws when the extra data, with its length prefix, passes 32600 bytes; this stub
        // checks no size.
        byte[] data = extra.array();
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        LocalPlayer local = FMLEnvironment.dist == Dist.CLIENT ? Minecraft.m_91087_().f_91074_ : null;
        if (local != null && local.m_142081_().equals(player.m_142081_())) {
            MenuType type = menu.m_6772_();
            Component title = provider.m_5446_();
            AbstractContainerMenu clientMenu = type.create(id, local.m_150109_(), new FriendlyByteBuf(data));
            if (clientMenu != null) MenuScreens.open(clientMenu, type, Minecraft.m_91087_(), title);
        }
        player.initMenu(menu);
    }
}
