// Stand-in for the loader's SimpleChannel: every message is encoded to bytes, decoded from them and
// handled on the other side (client and integrated server run in one process).
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Unlike the loader's SimpleChannel, which sends packets over a network connection, this stub
 * delivers each message in the same process and at once. It writes the id and the encoded message
 * into a buffer, reads them back, and runs the handler before the send call returns.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byClass = new LinkedHashMap<>();
    private final Map<Integer, Message<?>> byId = new LinkedHashMap<>();

    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byId.containsKey(id)) throw new IllegalArgumentException("Duplicate message id " + id + " on " + name);
        Message<M> message = new Message<>(id, type, encoder, decoder, handler);
        byClass.put(type, message);
        byId.put(id, message);
    }

    public Map<Integer, Class<?>> messages() {
        Map<Integer, Class<?>> out = new LinkedHashMap<>();
        byId.forEach((id, m) -> out.put(id, m.type()));
        return out;
    }

    public ResourceLocation getName() { return name; }

    /** From the client to the server; the sender is the server's player. */
    public <M> void sendToServer(M message) {
        ServerPlayer sender = ServerLifecycleHooks.getCurrentServer().getPlayer();
        deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        if (connection.getDirection() != direction) throw new IllegalArgumentException("Connection does not lead " + direction);
        deliver(message, direction, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Message<M> type = (Message<M>) byClass.get(message.getClass());
        if (type == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(type.id());
        type.encoder().accept(message, buf);

        Message<Object> received = (Message<Object>) byId.get(buf.m_130242_());
        Object decoded = received.decoder().apply(buf);
        if (buf.readableBytes() > 0) {
            throw new IllegalStateException(buf.readableBytes() + " bytes left after decoding " + received.type().getSimpleName());
        }
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        received.handler().accept(decoded, () -> context);
    }
}
