// Stand-in for Minecraft's ServerLevel: the server's flat world; ticks players, entities, scheduled block and fluid ticks and random ticks; sends particles and sounds.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Out;

public class ServerLevel extends Level {
    private record Scheduled(BlockPos pos, Object what, long due) {}

    public long gameTime;
    private final List<Scheduled> scheduled = new ArrayList<>();

    public ServerLevel() { super(false, null); }

    public ServerLevel m_6018_() { return this; }

    @SuppressWarnings("unchecked")
    @Override public List<ServerPlayer> m_6907_() { return (List<ServerPlayer>) (List<?>) players; }

    @Override public void setBlock(BlockPos pos, BlockState state) {
        super.setBlock(pos, state);
        state.getBlock().onPlace(this, pos);
    }

    public void scheduleTick(BlockPos pos, Object blockOrFluid, int delay) { scheduled.add(new Scheduled(pos, blockOrFluid, gameTime + delay)); }
    public void m_186460_(BlockPos pos, Block block, int delay) { scheduleTick(pos, block, delay); }
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) { scheduleTick(pos, fluid, delay); }

    /** Sends a burst: one line, and each client level spawns the particles spread around the point. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Out.line(String.format("particles %s x%d at %.2f %.2f %.2f", ForgeRegistries.PARTICLE_TYPES.getKey(particle.type()), count, x, y, z));
        for (Level client : mirrors) {
            if (count == 0) client.burstParticle(particle, x, y, z, dx * speed, dy * speed, dz * speed);
            for (int i = 0; i < count; i++) {
                client.burstParticle(particle, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz,
                        random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
            }
        }
        // Returns the particle count, where Minecraft returns how many players the packet reached.
        return count;
    }

    public void tick() {
        gameTime++;
        for (Player p : players) {
            p.f_19797_++;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            p.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        for (Entity e : entityTickList.list) if (!e.removed) { e.f_19797_++; e.m_8119_(); }
        List<Scheduled> due = new ArrayList<>();
        // Due ticks run in the order they were scheduled, where Minecraft sorts them by due time
        // and priority.
        scheduled.removeIf(s -> s.due <= gameTime && due.add(s));
        for (Scheduled s : due) {
            if (s.what instanceof Block b) m_184112_(s.pos, b);
            else m_184076_(s.pos, (Fluid) s.what);
        }
        for (Player p : players) {
            for (int i = 0; i < 3; i++) {
                // Picks three random positions per player in a 33-wide box between y 56 and 71,
                // where Minecraft random-ticks three blocks in each section of every loaded chunk.
                BlockPos pos = BlockPos.m_274561_(p.x + random.nextInt(33) - 16, 56 + random.nextInt(16), p.z + random.nextInt(33) - 16);
                m_8055_(pos).m_222972_(this, pos, random);
            }
        }
    }

    protected void m_184112_(BlockPos pos, Block block) {
        BlockState s = m_8055_(pos);
        if (s.m_60713_(block)) s.m_222963_(this, pos, random);
    }

    protected void m_184076_(BlockPos pos, Fluid fluid) {
        if (m_8055_(pos).getBlock().fluid == fluid) fluid.tick(this, pos);
    }
}
