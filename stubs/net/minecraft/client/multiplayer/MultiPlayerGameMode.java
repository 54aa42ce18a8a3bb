// Stand-in for Minecraft's MultiPlayerGameMode: the client's game actions sent to the server; here the server
// in this process gets them at once, acting as the server player with the local player's UUID.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.eventbus.api.Event;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    /** The server's player for this client player, or null without a server. */
    public static ServerPlayer serverCopy(Player player) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? null : server.getPlayerList().getPlayer(player.m_142081_());
    }

    /** handleInventoryButtonClick(containerId, buttonId): the server menu with that id presses the button */
    public void m_105208_(int containerId, int buttonId) {
        ServerPlayer player = minecraft.f_91074_ == null ? null : serverCopy(minecraft.f_91074_);
        if (player == null) return;
        AbstractContainerMenu menu = player.f_36096_;
        if (menu.f_38840_ == containerId && menu.m_6366_(player, buttonId)) menu.m_38946_();
    }

    /** startDestroyBlock: a left-click on a block hits it here (LeftClickBlock, then its attack), then on the server */
    public boolean m_105269_(BlockPos pos, Direction face) {
        net.minecraft.world.level.block.state.BlockState state = minecraft.f_91073_.m_8055_(pos);
        if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(minecraft.f_91074_, pos, face)) && !state.m_60795_()) state.m_60686_(minecraft.f_91073_, pos, minecraft.f_91074_);
        ServerPlayer sp = serverCopy(minecraft.f_91074_);
        if (sp != null) sp.f_8941_.startDestroyBlock(pos, face);
        // Always true here; Minecraft returns false when the player's block actions are restricted
        // or the block is outside the world border.
        return true;
    }

    /** useItemOn: a right-click on a block on the client (RightClickBlock, the block's use, then the held item's useOn), then the server's */
    public InteractionResult m_105262_(net.minecraft.client.player.LocalPlayer player, ClientLevel level, InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) {
        InteractionResult result = InteractionResult.PASS;
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, hit.m_82425_(), hit);
        ItemStack stack = player.m_21120_(hand);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            boolean skipBlock = player.isSecondaryUseActive() && (!player.m_21205_().isEmpty() || !player.m_21206_().isEmpty());
            if (event.getUseBlock() != Event.Result.DENY && (event.getUseBlock() == Event.Result.ALLOW || !skipBlock))
                result = level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
            if (!result.m_19077_() && !stack.isEmpty() && event.getUseItem() != Event.Result.DENY) {
                int count = stack.getCount();
                result = stack.m_41661_(new UseOnContext(player, hand, hit));
                if (player.m_7500_()) stack.setCount(count);
            }
        }
        ServerPlayer sp = serverCopy(player);
        if (sp != null) sp.f_8941_.useItemOn(sp, sp.f_19853_, sp.m_21120_(hand), hand, hit);
        return result;
    }

    /** useItem: the client uses the held item (RightClickItem, then the item's use); the server then does its own use */
    public InteractionResult m_105235_(Player player, Level level, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        InteractionResult result = event.getCancellationResult();
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            InteractionResultHolder<ItemStack> held = stack.m_41682_(level, player, hand);
            if (held.m_19095_() != stack) player.m_21008_(hand, held.m_19095_());
            result = held.getResult();
        }
        ServerPlayer sp = serverCopy(player);
        if (sp != null) sp.f_8941_.m_6261_(sp, sp.f_19853_, sp.m_21120_(hand), hand);
        return result;
    }
}
