// Stand-in for Minecraft's PlayerList: the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    /** getPlayers */
    public List<ServerPlayer> m_11314_() { return Collections.unmodifiableList(players); }
    public List<ServerPlayer> getPlayers() { return m_11314_(); }
    /** getPlayer by UUID, or null */
    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer p : players) if (p.m_142081_().equals(uuid)) return p;
        return null;
    }
    public ServerPlayer getPlayer(UUID uuid) { return m_11259_(uuid); }
    /** A player joins: added to the list and to its level, which sends it the chunks; its inventory is sent to the client as a menu's. */
    public void addPlayer(ServerPlayer player) {
        if (!players.contains(player)) players.add(player);
        player.initMenu(player.f_36095_);
        if (player.f_19853_ == null) return;
        player.f_19853_.m_7967_(player);
        player.getLevel().sendChunks(player);
    }
}
