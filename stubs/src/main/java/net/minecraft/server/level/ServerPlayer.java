// Stand-in for Minecraft's ServerPlayer: a player on the server (operator or not); dies through the server's respawn, hears its own sounds.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public boolean op;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name, boolean op) {
        super(level, name);
        this.server = server;
        this.op = op;
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_9236_().m_7785_(x, y, z, sound, source, volume, pitch, false);
    }

    @Override protected String chatSuffix() { return name.equals(server.host) ? "" : " to " + name; }

    @Override protected void die() {
        server.die(this);
    }
}
