// Stand-in for Minecraft's integrated server: one flat level, its players, the tick, the vanilla commands a player needs, attack/use, death and relog.
package net.minecraft.server;

import java.util.List;
import net.minecraft.commands.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.registries.*;
import standin.Out;

public class MinecraftServer {
    public static MinecraftServer instance;
    private static boolean bootstrapped;
    public final ServerLevel level = new ServerLevel();
    public final Commands commands = new Commands();
    /** The local player's name: lines shown to other players say whom they are for. */
    public String host;

    public MinecraftServer() { instance = this; }

    /** Puts the vanilla entries into Forge's registries (once, before the mod's registry events). */
    public static void bootstrap() {
        if (bootstrapped) return;
        bootstrapped = true;
        // Only these few vanilla entries are registered, where Minecraft's bootstrap fills the
        // registries with every vanilla block, item, entity type, attribute and particle.
        reg(ForgeRegistries.BLOCKS, "air grass stone dirt grass_block sand water",
                Blocks.f_50016_, Blocks.f_50034_, Blocks.STONE, Blocks.DIRT, Blocks.GRASS_BLOCK, Blocks.SAND, Blocks.WATER);
        reg(ForgeRegistries.ITEMS, "air ender_eye arrow stone diamond", Items.AIR, Items.f_42346_, Items.ARROW, Items.STONE, Items.DIAMOND);
        for (EntityType<?> t : EntityType.all()) ForgeRegistries.ENTITY_TYPES.register(t.id, t);
        reg(ForgeRegistries.ATTRIBUTES, "generic.max_health generic.movement_speed", Attributes.MAX_HEALTH, Attributes.MOVEMENT_SPEED);
        reg(ForgeRegistries.PARTICLE_TYPES, "portal smoke enchant sweep_attack glow electric_spark", ParticleTypes.f_123745_,
                ParticleTypes.f_123762_, ParticleTypes.f_123809_, ParticleTypes.f_175821_, ParticleTypes.f_175826_, ParticleTypes.f_175827_);
    }

    @SafeVarargs
    private static <T> void reg(IForgeRegistry<? super T> r, String ids, T... values) {
        String[] id = ids.split(" ");
        for (int i = 0; i < id.length; i++) r.register(new ResourceLocation(id[i]), values[i]);
    }

    /**
     * Holds the one level, where Minecraft's server returns each loaded dimension, such as the
     * overworld, the nether and the end.
     */
    public Iterable<ServerLevel> m_129785_() { return List.of(level); }

    public List<ServerPlayer> players() { return level.m_6907_(); }

    public ServerPlayer player(String name) {
        for (ServerPlayer p : players()) if (p.name.equals(name)) return p;
        return null;
    }

    /** A player joins at 0, 64, 0 facing south (capabilities are attached as it is made). */
    public ServerPlayer addPlayer(String name, boolean op) {
        if (host == null) host = name;
        ServerPlayer p = new ServerPlayer(this, level, name, op);
        p.setPos(0.5, 64, 0.5);
        level.addEntity(p);
        return p;
    }

    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** Dies and respawns: a new player at spawn, PlayerEvent.Clone with wasDeath, then it joins. */
    public ServerPlayer die(ServerPlayer old) {
        // Respawns at once at a fixed point, where Minecraft waits for the client's respawn
        // request and uses the world spawn.
        Out.line("death " + old.name);
        remove(old);
        ServerPlayer p = new ServerPlayer(this, level, old.name, old.op);
        p.setPos(0.5, 64, 0.5);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, true));
        level.addEntity(p);
        return p;
    }

    /** Saves the player (capabilities under ForgeCaps), removes it and joins again from the save. */
    public ServerPlayer relog(ServerPlayer old) {
        CompoundTag tag = new CompoundTag();
        old.save(tag);
        tag.put("ForgeCaps", old.serializeCaps());
        remove(old);
        Out.line("left " + old.name);
        ServerPlayer p = new ServerPlayer(this, level, old.name, old.op);
        p.load(tag);
        p.deserializeCaps(tag.getCompound("ForgeCaps"));
        level.addEntity(p);
        return p;
    }

    private void remove(ServerPlayer old) {
        old.removed = true;
        level.removeEntity(old);
        old.invalidateCaps();
    }

    /** Attacks the entity the player aims at (posting AttackEntityEvent first). */
    public void attack(ServerPlayer p) {
        Entity target = aimedEntity(p, 3);
        if (target == null) { Out.line("attack: nothing aimed at"); return; }
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p))) { Out.line("attack on " + target.describe() + " cancelled"); return; }
        target.m_6469_(new DamageSource("player", p), 1);
    }

    /** Uses (right-clicks) what the player aims at: an entity, a block, or nothing. */
    public void use(ServerPlayer p) {
        Entity target = aimedEntity(p, 3);
        if (target != null) {
            boolean c = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p));
            Out.line("use on " + target.describe() + (c ? " cancelled" : ""));
            return;
        }
        Vec3 eye = p.m_146892_();
        BlockHitResult hit = level.m_45547_(new ClipContext(eye, eye.m_82549_(p.m_20154_().m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, p));
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            boolean c = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p));
            Out.line("use on block " + hit.m_82425_() + (c ? " cancelled" : ""));
        } else {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickEmpty(p));
            Out.line("use on nothing");
        }
    }

    /** The nearest entity the look ray meets within reach, unless a block is nearer. */
    private Entity aimedEntity(ServerPlayer p, double reach) {
        HitResult block = p.m_19907_(reach, 0, false);
        Vec3 eye = p.m_146892_(), look = p.m_20154_();
        double limit = block.m_6662_() == HitResult.Type.BLOCK ? Math.sqrt(block.m_82450_().distanceToSqr(eye)) : reach;
        for (double d = 0; d < limit; d += 0.1) {
            List<Entity> hit = level.m_6443_(Entity.class, AABB.m_165882_(eye.m_82549_(look.m_82490_(d)), 0.1, 0.1, 0.1), e -> e != p);
            if (!hit.isEmpty()) return hit.get(0);
        }
        return null;
    }

    /** Runs a chat command: the vanilla ones here (operators only), the rest through brigadier. */
    public void runCommand(ServerPlayer p, String line) {
        String[] a = line.trim().split("\\s+");
        int n = a.length;
        // Only these six vanilla commands exist, parsed by hand with no brigadier tree. Only @s
        // and @p are read as selectors, both meaning the player. Others such as @a are looked up
        // as names, and ^ local coordinates give an error.
        if (!List.of("give", "summon", "setblock", "tp", "kill", "effect").contains(a[0])) {
            Commands.dispatch(new CommandSourceStack(p), line);
        } else if (!p.op) {
            Out.line("[error] Unknown or incomplete command, see below for error");
        } else try {
            switch (a[0]) {
                case "give" -> {
                    Item item = lookup(ForgeRegistries.ITEMS, a[2]);
                    int count = n > 3 ? Integer.parseInt(a[3]) : 1;
                    target(p, a[1]).inventory.add(new ItemStack(item, count));
                    p.m_213846_(Component.m_237113_("Gave " + count + " [" + a[2] + "] to " + target(p, a[1]).name));
                }
                case "summon" -> {
                    Entity e = lookup(ForgeRegistries.ENTITY_TYPES, a[1]).create(level);
                    if (n > 4) e.setPos(coord(a[2], p.x), coord(a[3], p.y), coord(a[4], p.z));
                    else e.setPos(p.x, p.y, p.z);
                    // Three numbers after the position set the motion, where Minecraft's /summon
                    // takes an NBT compound there.
                    if (n > 7) e.motion = new Vec3(Double.parseDouble(a[5]), Double.parseDouble(a[6]), Double.parseDouble(a[7]));
                    level.addEntity(e);
                }
                case "setblock" -> level.setBlock(BlockPos.m_274561_(coord(a[1], p.x), coord(a[2], p.y), coord(a[3], p.z)),
                        lookup(ForgeRegistries.BLOCKS, a[4]).defaultState());
                case "tp" -> {
                    ServerPlayer t = n > 4 ? target(p, a[1]) : p;
                    int i = n - 3;
                    t.m_6021_(coord(a[i], t.x), coord(a[i + 1], t.y), coord(a[i + 2], t.z));
                }
                // Only players can be killed, and death respawns them through die, where
                // Minecraft's /kill hits any entity and leaves a player dead until it respawns.
                case "kill" -> die(n > 1 ? target(p, a[1]) : p);
                case "effect" -> target(p, a[2]).m_7292_(new MobEffectInstance(lookup(ForgeRegistries.MOB_EFFECTS, a[3]),
                        (n > 4 ? Integer.parseInt(a[4]) : 30) * 20, n > 5 ? Integer.parseInt(a[5]) : 0, false, true));
                default -> { }
            }
        } catch (RuntimeException e) {
            Out.line("[error] " + (e instanceof ArrayIndexOutOfBoundsException ? "Incomplete command: " + line : e.getMessage()));
        }
    }

    private ServerPlayer target(ServerPlayer self, String name) {
        ServerPlayer t = name.equals("@s") || name.equals("@p") ? self : player(name);
        if (t == null) throw new IllegalArgumentException("No player was found");
        return t;
    }

    private static <T> T lookup(IForgeRegistry<T> r, String id) {
        T v = r.getValue(new ResourceLocation(id));
        if (v == null) throw new IllegalArgumentException("Unknown " + r.key.location.getPath() + " '" + id + "'");
        return v;
    }

    private static double coord(String s, double base) {
        return s.startsWith("~") ? base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0) : Double.parseDouble(s);
    }
}
