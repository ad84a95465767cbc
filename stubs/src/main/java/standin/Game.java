// Stand-in for Forge's mod loader and the game's main loop: loads the mod, starts server and client, and runs the console lines.
package standin;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class Game {
    public static IEventBus modBus;
    public static MinecraftServer server;
    public static Minecraft mc;
    public static ServerPlayer dev;
    public static String modId;
    private static final List<String> modClasses = new ArrayList<>();

    /** Loads the mod and starts the game with Dev. */
    public static void start() throws Exception {
        load();
        server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands.m_82094_()));
        dev = server.addPlayer("Dev", true);
        mc = new Minecraft(server, dev);
        mc.postRegistrationEvents(modBus);
        Out.line("mod " + modId + " loaded");
    }

    /** Loads the mod for data only and runs its data providers into dir. */
    public static void datagen(String dir) throws Exception {
        load();
        DataGen.run(Path.of(dir));
    }

    public static List<String> output() { synchronized (Out.class) { return List.copyOf(Out.LINES); } }

    /** FML's part: mods.toml, class scan, @Mod class, subscribers, registration events, common setup. */
    private static void load() throws Exception {
        modBus = new EventBus();
        String modClass = null;
        List<String> capabilities = new ArrayList<>();
        Map<Class<?>, IEventBus> subscribers = new LinkedHashMap<>();
        for (URL toml : Collections.list(Game.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            try (InputStream in = toml.openStream()) {
                for (String l : new String(in.readAllBytes()).split("\n"))
                    if (l.strip().startsWith("modId")) modId = l.substring(l.indexOf('"') + 1, l.lastIndexOf('"'));
            }
            String s = toml.toString();
            for (ClassNode node : scan(URI.create(s.substring(0, s.length() - "META-INF/mods.toml".length())))) {
                String name = node.name.replace('/', '.');
                modClasses.add(name);
                for (AnnotationNode a : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    Map<String, Object> v = new HashMap<>();
                    for (int i = 0; a.values != null && i < a.values.size(); i += 2) v.put((String) a.values.get(i), a.values.get(i + 1));
                    if (a.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) modClass = name;
                    if (a.desc.equals("Lnet/minecraftforge/common/capabilities/AutoRegisterCapability;")) capabilities.add(name);
                    // a client with its integrated server: subscribers for CLIENT or for no particular side
                    if (a.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;") && v.getOrDefault("modid", modId).equals(modId)
                            && (!v.containsKey("value") || ((List<?>) v.get("value")).stream().anyMatch(d -> ((String[]) d)[1].equals("CLIENT"))))
                        subscribers.put(Class.forName(name, false, Game.class.getClassLoader()),
                                ((String[]) v.getOrDefault("bus", new String[]{"", "FORGE"}))[1].equals("MOD") ? modBus : MinecraftForge.EVENT_BUS);
                }
            }
        }
        if (modClass == null) throw new IllegalStateException("no @Mod class found");
        Class.forName(modClass).getDeclaredConstructor().newInstance();
        subscribers.forEach((c, bus) -> bus.register(c));
        MinecraftServer.bootstrap();
        List<IForgeRegistry<?>> order = new ArrayList<>(List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS));
        IForgeRegistry.all().stream().filter(r -> !order.contains(r)).forEach(order::add);
        for (IForgeRegistry<?> r : order) modBus.post(new RegisterEvent(r));
        RegisterCapabilitiesEvent caps = new RegisterCapabilitiesEvent();
        for (String c : capabilities) caps.register(Class.forName(c));
        modBus.post(caps);
        caps.registered.forEach(c -> Out.line("registered capability " + c));
        modBus.post(new EntityAttributeModificationEvent(EntityType.livingTypes()));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);
    }

    /** A mod root's classes, read with ASM, not loaded (mixin classes must not be). */
    private static List<ClassNode> scan(URI root) throws Exception {
        String r = root.toString();
        try (FileSystem jar = r.startsWith("jar:") ? FileSystems.newFileSystem(URI.create(r.substring(0, r.indexOf("!/"))), Map.of()) : null;
             Stream<Path> files = Files.walk(jar != null ? jar.getPath("/") : Path.of(root))) {
            List<ClassNode> nodes = new ArrayList<>();
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(p)).accept(node, ClassReader.SKIP_CODE);
                nodes.add(node);
            }
            return nodes;
        }
    }

    public static void line(String line) {
        line = line.strip();
        if (line.isEmpty() || line.startsWith("#")) return;
        Out.line("> " + line);
        try {
            run(dev, line, true);
            followDev();
        } catch (Exception e) {
            Out.line("error: " + e);
            e.printStackTrace();
        }
    }

    private static void run(ServerPlayer player, String line, boolean console) throws Exception {
        if (line.startsWith("/")) {
            server.runCommand(player, line.substring(1));
            return;
        }
        String[] w = line.split("\\s+");
        String[] args = Arrays.copyOfRange(w, 1, w.length);
        switch (console ? w[0] : "as:" + w[0]) {
            case "attack", "as:attack" -> server.attack(player);
            case "use", "as:use" -> server.use(player);
            case "press", "hold", "release", "mouse", "click", "look" -> mc.input(w[0], args);
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick();
            }
            case "frame" -> mc.printFrame();
            case "status" -> status();
            case "join" -> server.addPlayer(w[1], false);
            case "as" -> {
                ServerPlayer other = server.player(w[1]);
                if (other == null) throw new IllegalArgumentException("no player " + w[1]);
                run(other, line.split("\\s+", 3)[2], false);
            }
            case "die" -> server.die(dev);
            case "relog" -> server.relog(dev);
            case "loot" -> Loot.roll((ServerLevel) dev.m_9236_(), w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1);
            default -> Out.line("error: unknown input: " + line);
        }
    }

    /** After a death or a relog Dev is a new server player: the console and the client follow it. */
    private static void followDev() {
        ServerPlayer now = server.player(dev.name);
        if (now != null && now != dev) mc.serverPlayer = dev = now;
    }

    /** One tick: packets to the server, server tick, packets to the client, client tick, frame. */
    private static void tick() {
        // In the game the integrated server and the client run on separate threads; here one
        // thread runs them in this fixed order, so a client packet is handled at the start of the
        // next tick and a server packet before the same tick's client tick.
        SimpleChannel.deliver(true);
        server.tickServer();
        followDev();
        SimpleChannel.deliver(false);
        mc.tickClient();
        mc.renderFrame();
    }

    /** Dev's state, the mod's client mana, then the entities within 16 blocks. */
    private static void status() throws Exception {
        ServerPlayer p = dev;
        Out.line(String.format("Dev at %.2f %.2f %.2f yaw %.1f pitch %.1f health %.1f/%.1f", p.x, p.y, p.z, p.yRot, p.xRot, p.health, p.getMaxHealth()));
        CompoundTag caps = p.serializeCaps();
        for (String k : caps.keys()) if (caps.getCompound(k).contains("mana")) Out.line("server mana: " + caps.getCompound(k).m_128457_("mana"));
        for (String c : modClasses)
            if (c.endsWith(".clientData.ClientManaData")) Out.line("client mana: " + Class.forName(c).getMethod("getPlayerMana").invoke(null));
        Out.line("effects: " + join(p.effects.values().stream().map(e -> ForgeRegistries.MOB_EFFECTS.getKey(e.effect) + " " + e.duration + "t amplifier " + e.amplifier)));
        Out.line("attributes: " + join(p.attributes.all().stream().map(a -> ForgeRegistries.ATTRIBUTES.getKey(a.attribute) + "=" + a.m_22135_())));
        Out.line("capabilities: " + join(caps.keys().stream().map(k -> k + " " + caps.getCompound(k))));
        Out.line("inventory: " + join(p.inventory.f_35974_.stream().filter(s -> !s.isEmpty()).map(s -> s.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_()))));
        Out.line("near: " + join(server.level.allEntities().stream().filter(e -> e != p && p.m_20238_(e.position()) <= 256)
                .map(e -> String.format("%s at %.1f %.1f %.1f", e.describe(), e.x, e.y, e.z) + team(e))));
        Out.line(mc.status());
    }

    private static String team(Entity e) {
        PlayerTeam t = server.level.m_6188_().teamOf(e.m_6302_());
        return t == null ? "" : " team " + t.name;
    }

    private static String join(Stream<String> items) {
        String s = items.collect(Collectors.joining(", "));
        return s.isEmpty() ? "none" : s;
    }
}
