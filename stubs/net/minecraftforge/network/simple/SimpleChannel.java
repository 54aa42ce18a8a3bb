// Stand-in for Forge's SimpleChannel: messages registered by index, each sent by encoding it with its index into a
// buffer and decoding it on the other side, in this process: to the client (Minecraft's local player) when a
// target includes that player, to the server with the server player of the same UUID as sender.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        Message<M> m = new Message<>(index, type, encoder, decoder, handler, direction);
        byIndex.put(index, m);
        byType.put(type, m);
    }

    /** Encodes a message with its index, as it would go over the wire. */
    @SuppressWarnings("unchecked")
    private <M> FriendlyByteBuf encode(M msg) {
        Message<M> m = (Message<M>) byType.get(msg.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(m.index);
        m.encoder.accept(msg, buf);
        return buf;
    }
    @SuppressWarnings("unchecked")
    private <M> void receive(FriendlyByteBuf buf, NetworkDirection direction, ServerPlayer sender) {
        Message<M> m = (Message<M>) byIndex.get(buf.readUnsignedByte() & 0xFF);
        if (m.direction.isPresent() && m.direction.get() != direction) throw new IllegalStateException("Message " + m.type.getName() + " sent the wrong way");
        M decoded = m.decoder.apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender);
        m.handler.accept(decoded, () -> ctx);
    }

    /** Sends to the targets: the client when its player is one, or the server. */
    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER) { sendToServer(msg); return; }
        FriendlyByteBuf buf = encode(msg);
        LocalPlayer local = localPlayer();
        // The handler runs at once on the sender's thread here; Forge delivers over the connection
        // and calls it later on the network thread.
        if (local != null && target.includes(local)) receive(buf, NetworkDirection.PLAY_TO_CLIENT, null);
    }
    /** Sends from the client to the server, where the server player with the client player's UUID is the sender. */
    public <M> void sendToServer(M msg) {
        LocalPlayer local = localPlayer();
        if (local == null) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer sender = server == null ? null : server.getPlayerList().getPlayer(local.m_142081_());
        FriendlyByteBuf buf = encode(msg);
        // With no integrated server the message is dropped here, where Forge would send it over
        // the connection to the remote server.
        if (sender != null) receive(buf, NetworkDirection.PLAY_TO_SERVER, sender);
    }
    /** The client's player, when this process plays a client. */
    private static LocalPlayer localPlayer() { return FMLEnvironment.dist == Dist.CLIENT ? Minecraft.m_91087_().f_91074_ : null; }
}
