// Stand-in for Forge's simple channel: messages by id; a sent one is encoded to bytes, queued, then decoded and handled on the other side's next tick.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import standin.Out;

public class SimpleChannel {
    /** An encoded packet on its way; target is the receiving player of a client-bound one. */
    private record Pending(SimpleChannel channel, byte[] bytes, ServerPlayer sender, ServerPlayer target) {}

    /**
     * Packets wait in these lists, shared by all channels, until deliver runs; Forge sends them
     * over the network connection instead.
     */
    private static final List<Pending> TO_SERVER = new ArrayList<>(), TO_CLIENT = new ArrayList<>();
    private final ResourceLocation name;
    private final Map<Integer, MessageBuilder<?>> byId = new HashMap<>();
    private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(type, id, direction); }

    /** Builds a message kind; once added it is also the channel's record of that kind. */
    public class MessageBuilder<M> {
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type, int id, NetworkDirection direction) {
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }

        public void add() {
            if (byId.containsKey(id) || byType.containsKey(type)) throw new IllegalStateException("Message " + type.getName() + " or id " + id + " registered twice on " + name);
            byId.put(id, this);
            byType.put(type, this);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> byte[] encode(M msg) {
        MessageBuilder<M> m = (MessageBuilder<M>) byType.get(msg.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(m.id);
        m.encoder.accept(msg, buf);
        Out.line("packet sent " + msg.getClass().getSimpleName());
        return buf.bytes();
    }

    /** From the client: the sender is the client's own player on the server. */
    public <M> void sendToServer(M msg) { TO_SERVER.add(new Pending(this, encode(msg), Minecraft.m_91087_().serverPlayer, null)); }

    public <M> void send(PacketDistributor.PacketTarget target, M msg) { TO_CLIENT.add(new Pending(this, encode(msg), null, target.player())); }

    /** Delivers one direction's queued packets, before that side's tick. */
    public static void deliver(boolean toServer) {
        List<Pending> queue = toServer ? TO_SERVER : TO_CLIENT, now = List.copyOf(queue);
        queue.clear();
        for (Pending p : now) p.channel.receive(p, toServer ? NetworkDirection.PLAY_TO_SERVER : NetworkDirection.PLAY_TO_CLIENT);
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(Pending p, NetworkDirection direction) {
        FriendlyByteBuf buf = new FriendlyByteBuf(p.bytes);
        MessageBuilder<M> m = (MessageBuilder<M>) byId.get(buf.m_130242_());
        String what = m.type.getSimpleName();
        ServerPlayer own = Minecraft.m_91087_().serverPlayer;
        if (m.direction != direction) Out.line("packet rejected " + what + ": wrong direction " + direction);
        else if (p.target != null && (own == null || !own.name.equals(p.target.name))) Out.line("packet dropped " + what + ": " + p.target.name + " has no client here");
        else {
            M msg = m.decoder.apply(buf);
            if (buf.readableBytes() != 0) Out.line("packet " + what + ": " + buf.readableBytes() + " bytes left unread");
            NetworkEvent.Context ctx = new NetworkEvent.Context(p.sender);
            m.consumer.accept(msg, () -> ctx);
            // Forge runs a consumerMainThread handler on the main thread; here the handler and
            // then its enqueued work run at once, in order, inside deliver.
            ctx.work.forEach(Runnable::run);
            Out.line("packet handled " + what);
        }
    }
}
