// Stand-in for Forge's network event: the Context a packet handler gets (its sender, work for the main thread).
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        public final List<Runnable> work = new ArrayList<>();

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The sending player for client-to-server packets; null on the client. */
        public ServerPlayer getSender() { return sender; }

        /** Runs on the receiving side's main thread, right after the handler. */
        public void enqueueWork(Runnable runnable) { work.add(runnable); }
    }
}
