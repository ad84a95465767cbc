// Stand-in for Minecraft's Level: the flat world's blocks (ground to y = 63), entities, players, scoreboard; ray clips and area searches.
package net.minecraft.world.level;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTickList;
import net.minecraft.world.phys.*;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import standin.Out;

public class Level {
    public final boolean clientSide;
    /** Blocks that differ from the flat ground. */
    public final Map<BlockPos, BlockState> blocks;
    /** Non-player entities (shared by a client level with its server level). */
    public final EntityTickList entityTickList;
    public final List<Player> players = new CopyOnWriteArrayList<>();
    public final Scoreboard scoreboard;
    /** Client levels that show this level (they get its particle bursts). */
    public final List<Level> mirrors = new CopyOnWriteArrayList<>();
    public final RandomSource random = RandomSource.m_216327_();
    private final DamageSources damageSources = new DamageSources();
    /** Steps on the ground by entities that do not dampen vibrations. */
    public int vibrations;

    protected Level(boolean clientSide, Level shareFrom) {
        this.clientSide = clientSide;
        blocks = shareFrom == null ? new ConcurrentHashMap<>() : shareFrom.blocks;
        entityTickList = shareFrom == null ? new EntityTickList() : shareFrom.entityTickList;
        scoreboard = shareFrom == null ? new Scoreboard() : shareFrom.scoreboard;
        if (shareFrom != null) shareFrom.mirrors.add(this);
    }

    public boolean m_5776_() { return clientSide; }
    public Scoreboard m_6188_() { return scoreboard; }
    public DamageSources m_269111_() { return damageSources; }
    public List<? extends Player> m_6907_() { return players; }

    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        if (s != null) return s;
        int y = pos.m_123342_();
        return (y > 63 || y < -64 ? Blocks.f_50016_ : y == 63 ? Blocks.GRASS_BLOCK : Blocks.STONE).defaultState();
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        Out.line("block " + state.getBlock() + " at " + pos);
    }

    /** Every entity, players first. */
    public List<Entity> allEntities() {
        List<Entity> all = new ArrayList<>(players);
        all.addAll(entityTickList.list);
        return all;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : allEntities()) {
            if (cls.isInstance(e) && !e.removed && e.m_20191_().intersects(box) && filter.test(cls.cast(e))) out.add(cls.cast(e));
        }
        return out;
    }

    /** Adds an entity unless an EntityJoinLevelEvent listener cancels it. */
    public boolean addEntity(Entity e) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return false;
        if (e instanceof Player p) players.add(p);
        else entityTickList.add(e);
        if (!clientSide) Out.line(String.format((e instanceof Player ? "join" : "spawn") + " %s at %.2f %.2f %.2f", e.describe(), e.x, e.y, e.z));
        return true;
    }

    public void removeEntity(Entity e) {
        if (e instanceof Player p) players.remove(p);
        else entityTickList.remove(e);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    /** One particle of a server burst shown by a client level (the burst itself is printed once). */
    public void burstParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}

    /**
     * Prints the sound on every level, server ones included; Minecraft's base Level plays nothing
     * here and only a client level plays the sound.
     */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) {
        Out.line(String.format("sound %s at %.2f %.2f %.2f", sound.location, x, y, z));
    }

    public boolean collides(AABB b) {
        for (int x = (int) Math.floor(b.minX); x <= (int) Math.floor(b.maxX - 1e-7); x++)
            for (int y = (int) Math.floor(b.minY); y <= (int) Math.floor(b.maxY - 1e-7); y++)
                for (int z = (int) Math.floor(b.minZ); z <= (int) Math.floor(b.maxZ - 1e-7); z++)
                    if (m_8055_(new BlockPos(x, y, z)).getBlock().solid) return true;
        return false;
    }

    /** Walks the block grid along the ray: the first block that stops it, hit on the face entered. */
    public BlockHitResult m_45547_(ClipContext c) {
        // Treats every block as a full cube and never reads the ClipContext fluid mode; Minecraft
        // clips each block's collider or outline shape and checks fluids by that mode.
        Vec3 a = c.from, d = c.to.subtract(a);
        double[] p = {a.f_82479_, a.f_82480_, a.f_82481_}, dir = {d.f_82479_, d.f_82480_, d.f_82481_};
        int[] cell = new int[3], step = new int[3];
        double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(p[i]);
            step[i] = (int) Math.signum(dir[i]);
            tDelta[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(dir[i]);
            tMax[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : (step[i] > 0 ? cell[i] + 1 - p[i] : p[i] - cell[i]) * tDelta[i];
        }
        Direction[][] faces = {{Direction.EAST, Direction.WEST}, {Direction.UP, Direction.DOWN}, {Direction.SOUTH, Direction.NORTH}};
        Direction face = Direction.UP;
        double t = 0;
        while (t <= 1) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            Block b = m_8055_(pos).getBlock();
            if (c.block == ClipContext.Block.COLLIDER ? b.solid : b != Blocks.f_50016_ && b.fluid == null)
                return new BlockHitResult(a.m_82549_(d.m_82490_(t)), face, pos, false);
            int i = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            t = tMax[i];
            cell[i] += step[i];
            tMax[i] += tDelta[i];
            face = faces[i][step[i] > 0 ? 1 : 0];
        }
        return new BlockHitResult(c.to, face, BlockPos.m_274561_(c.to.f_82479_, c.to.f_82480_, c.to.f_82481_), true);
    }
}
