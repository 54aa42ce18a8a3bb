// Stand-in for Minecraft's ServerPlayer: the server side of a player — in a ServerLevel of the MinecraftServer,
// opening menus (with a window id) whose changes and closing reach the client's copy, and moving between levels
// (the client's copy follows into a new client level of the destination).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ServerPlayer extends Player {
    /** The server it plays on (server). */
    public final MinecraftServer f_8924_;
    private int containerCounter;

    /** gameMode: the game's block and item use calls for this player */
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    public final ServerPlayerGameMode gameMode = f_8941_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        // Starts at the origin with yaw 0 in this stub, while Minecraft places a new player at the
        // level's shared spawn position and angle.
        super(level, BlockPos.ZERO, 0.0F, profile);
        this.f_8924_ = server;
    }

    public ServerLevel getLevel() { return (ServerLevel) f_19853_; }
    public ServerLevel m_9236_() { return getLevel(); }
    @Override public MinecraftServer getServer() { return f_8924_; }

    public int nextContainerCounter() { containerCounter = containerCounter % 100 + 1; return containerCounter; }
    /** Closes the open menu, and the client's (its screen closes). */
    @Override public void closeContainer() {
        doCloseContainer();
        LocalPlayer local = client();
        if (local != null) local.clientSideCloseContainer();
    }

    /** The open menu's changes reach the client's menu with the same id, as copies (containerSynchronizer). */
    private final ContainerSynchronizer containerSynchronizer = new ContainerSynchronizer() {
        @Override public void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack) {
            AbstractContainerMenu copy = clientMenu(menu);
            if (copy != null) copy.setItem(slot, stack.copy());
        }
        @Override public void sendDataChange(AbstractContainerMenu menu, int id, int value) {
            AbstractContainerMenu copy = clientMenu(menu);
            if (copy != null) copy.setData(id, value);
        }
    };
    /** initMenu: an opened menu sends its changes to the client's copy, everything at once first. */
    public void initMenu(AbstractContainerMenu menu) { menu.setSynchronizer(containerSynchronizer); }
    /** Each tick the open menu sends what changed. */
    @Override public void tick() {
        super.tick();
        f_36096_.m_38946_();
    }
    /** The client's player when it is this player's copy, else null. */
    private LocalPlayer client() {
        LocalPlayer local = FMLEnvironment.dist == Dist.CLIENT ? Minecraft.m_91087_().f_91074_ : null;
        return local != null && local.m_142081_().equals(m_142081_()) ? local : null;
    }
    private AbstractContainerMenu clientMenu(AbstractContainerMenu menu) {
        LocalPlayer local = client();
        return local != null && local.f_36096_.f_38840_ == menu.f_38840_ ? local.f_36096_ : null;
    }

    /** The respawn packet: the client's player moves into a new client level of [level], which then gets the level's time and blocks. */
    private void respawn(ServerLevel level) {
        LocalPlayer local = client();
        if (local == null) return;
        ClientLevel copy = new ClientLevel(level.m_46472_(), level.m_204156_());
        local.f_19853_.removeEntity(local);
        local.setLevel(copy);
        local.m_6034_(m_20185_(), m_20186_(), m_20189_());
        copy.m_7967_(local);
        Minecraft.m_91087_().f_91073_ = copy;
        level.sendChunks(this);
    }
    /** Moves to a position, in another level if need be. */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        m_8127_();
        if (level == f_19853_) { m_7678_(x, y, z, yRot, xRot); return; }
        ServerLevel from = m_9236_();
        from.removeEntity(this);
        setLevel(level);
        m_7678_(x, y, z, yRot, xRot);
        respawn(level);
        level.m_7967_(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), level.m_46472_()));
    }
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { teleportTo(level, x, y, z, yRot, xRot); }
    /** Forge: goes to another level at the teleporter's portal info (the same player object moves). */
    @Override public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        ServerLevel from = m_9236_();
        ResourceKey<Level> fromKey = from.m_46472_();
        PortalInfo info = teleporter.getPortalInfo(this, destination, d -> new PortalInfo(m_20182_(), m_20184_(), m_146908_(), m_146909_()));
        if (info == null) return null;
        Entity moved = teleporter.placeEntity(this, from, destination, m_146908_(), spawnPortal -> {
            from.removeEntity(this);
            setLevel(destination);
            m_7678_(info.pos.f_82479_, info.pos.f_82480_, info.pos.f_82481_, info.yRot, info.xRot);
            m_20256_(info.speed);
            respawn(destination);
            destination.m_7967_(this);
            return this;
        });
        if (moved != null) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, fromKey, destination.m_46472_()));
        return moved;
    }
}
