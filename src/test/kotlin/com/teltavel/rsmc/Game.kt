package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.UUID
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.player.LocalPlayer
import net.minecraft.core.BlockPos
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.fml.ModLoader

/** Starts the mod once per test run the way the host does, and plays the server and the client for the tests. */
object Game {
    fun start() {
        ModLoader.load(RSMC::class.java, Dist.CLIENT)
    }

    /**
     * Lazy, so the first use of server also loads the mod.
     */
    val server: MinecraftServer by lazy {
        start()
        // A server that has run for a while, so no cooldown counted from time 0 is still running.
        MinecraftServer().also { s -> repeat(100) { s.tickServer { true } } }
    }

    val overworld: ServerLevel get() = server.m_129783_()

    /**
     * Counts the players made, for unique names and to space the default positions 64 blocks apart
     * in x.
     */
    private var count = 0

    /**
     * A new player joining the server in [level] at [pos]; with [client], the client's own copy joins first, so the
     * packets the join sends reach it.
     */
    fun player(level: ServerLevel = overworld, pos: BlockPos = BlockPos(count * 64, 64, 0), client: Boolean = false): ServerPlayer {
        // A random UUID, so no two players share an identity.
        val player = ServerPlayer(server, level, GameProfile(UUID.randomUUID(), "player${count++}"))
        player.m_6034_(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5)
        // The client's copy has to exist before addPlayer, which sends the join packets.
        if (client) join(player)
        server.playerList.addPlayer(player)
        return player
    }

    /** Makes the client's level and local player the copies of [player]'s. */
    fun join(player: ServerPlayer): LocalPlayer {
        val mc = Minecraft.getInstance()
        val level = ClientLevel(player.f_19853_.m_46472_(), player.f_19853_.m_204156_())
        val local = LocalPlayer(level, GameProfile(player.uuid, player.gameProfile.name))
        // Same id as the server player, so packets addressed to that id reach local.
        local.m_20234_(player.id)
        local.m_6034_(player.x, player.y, player.z)
        level.m_7967_(local)
        mc.f_91073_ = level
        mc.f_91074_ = local
        return local
    }

    /** Runs server ticks. */
    fun tick(times: Int = 1) = repeat(times) { server.tickServer { true } }
}

/** The game's right-click in the air holding [stack]. */
fun ServerPlayer.use(stack: ItemStack) {
    // The stack goes into the main hand before use, so it is the held item the use acts on.
    m_21008_(InteractionHand.MAIN_HAND, stack)
    f_8941_.m_6261_(this, m_9236_(), stack, InteractionHand.MAIN_HAND)
}

/** How many of [item] the player holds, by the mod's own count. */
fun ServerPlayer.count(item: Item) = PlayerInventoryManager(this).getCount { it.item == item }
