// Stand-in for the client level: shares the server level's blocks and non-player entities, holds client copies of the players, and spawns particles.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Out;

public class ClientLevel extends Level {
    public ClientLevel(Level server) { super(true, server); }

    @Override // addParticle
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Out.line(String.format(Locale.ROOT, "particle %s at %.2f %.2f %.2f", ForgeRegistries.PARTICLE_TYPES.getKey(particle.type()), x, y, z));
        burstParticle(particle, x, y, z, dx, dy, dz);
    }

    @Override
    public void burstParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.m_91087_().particles.create(particle, this, x, y, z, dx, dy, dz);
    }

    /** Keeps the client players in step with the server's; the own one is the local player. */
    public void sync(Minecraft mc) {
        List<ServerPlayer> online = mc.server.players();
        for (Object p : List.copyOf(players)) {
            AbstractClientPlayer c = (AbstractClientPlayer) p;
            if (!online.contains(c.source) || (c instanceof LocalPlayer) != (c.source == mc.serverPlayer)) removeEntity(c);
        }
        if (mc.f_91074_ != null && !players.contains(mc.f_91074_)) mc.f_91074_ = null;
        for (ServerPlayer s : online) {
            if (players.stream().noneMatch(p -> ((AbstractClientPlayer) p).source == s)) {
                AbstractClientPlayer c = s == mc.serverPlayer ? new LocalPlayer(this, s) : new AbstractClientPlayer(this, s);
                addEntity(c);
                if (c instanceof LocalPlayer l) mc.f_91074_ = l;
            }
        }
        for (Object p : players) ((AbstractClientPlayer) p).sync();
    }
}
