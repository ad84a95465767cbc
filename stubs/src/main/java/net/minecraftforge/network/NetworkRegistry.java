// Stand-in for Forge's network registry: builds a named SimpleChannel whose protocol version both sides must accept.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version = () -> "";
        private Predicate<String> client = v -> true, server = v -> true;

        private ChannelBuilder(ResourceLocation name) { this.name = name; }

        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) { this.version = version; return this; }
        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) { client = accepted; return this; }
        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) { server = accepted; return this; }

        /** Client and integrated server run the same version, so each side must accept it. */
        public SimpleChannel simpleChannel() {
            String v = version.get();
            if (!client.test(v) || !server.test(v)) throw new IllegalStateException("Channel " + name + " rejects its own protocol version " + v);
            return new SimpleChannel(name);
        }
    }
}
