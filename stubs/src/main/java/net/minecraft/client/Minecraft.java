// Stand-in for the game client: the local player and client level kept in step with the server, key input, screens, the client tick and the recorded frame.
package net.minecraft.client;

import java.io.InputStream;
import java.util.*;
import com.mojang.blaze3d.platform.*;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import standin.Out;

public class Minecraft {
    private static Minecraft instance;
    private static final Set<String> missing = new HashSet<>();

    public LocalPlayer f_91074_; // player
    public ClientLevel f_91073_; // level
    public Screen f_91080_; // screen
    public final GameRenderer f_91063_ = new GameRenderer(); // gameRenderer
    public final Font font = new Font();
    /** The client's own player on the server. */
    public ServerPlayer serverPlayer;
    public final MinecraftServer server;
    public final ParticleEngine particles = new ParticleEngine();
    private final Window window = new Window();
    private final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
    private final RenderBuffers buffers = new RenderBuffers();
    public final LevelRenderer levelRenderer = new LevelRenderer(dispatcher);
    private final ForgeGui gui = new ForgeGui();
    private final Set<Integer> releaseAfterTick = new HashSet<>();
    private final List<String> lastFrame = new ArrayList<>();
    private int mouseX, mouseY;

    public Minecraft(MinecraftServer server, ServerPlayer devServerPlayer) {
        instance = this;
        this.server = server;
        this.serverPlayer = devServerPlayer;
        f_91073_ = new ClientLevel(devServerPlayer.m_9236_());
        f_91073_.sync(this);
    }

    public static Minecraft m_91087_() { return instance; } // getInstance

    public Window m_91268_() { return window; } // getWindow

    public EntityRenderDispatcher m_91290_() { return dispatcher; } // getEntityRenderDispatcher

    public RenderBuffers m_91269_() { return buffers; } // renderBuffers

    /** setScreen: the old screen goes, the new one is built for the GUI size. */
    public void m_91152_(Screen screen) {
        // The old screen gets no removed() call here, and null simply closes; the game calls
        // removed() on the old screen and swaps null for the title screen when no level is loaded.
        f_91080_ = screen;
        if (screen == null) {
            Out.line("screen closed");
            return;
        }
        Out.line("screen opened " + screen.getClass().getSimpleName());
        screen.init(this, window.m_85445_(), window.m_85446_());
    }

    /** Opens a mod resource assets/<ns>/<path>; null if it is not there. */
    public static InputStream resource(String ns, String path) {
        return Minecraft.class.getClassLoader().getResourceAsStream("assets/" + ns + "/" + path);
    }

    /** The game's own resources are always there; a missing mod one is printed once. */
    public static boolean hasResource(String kind, String ns, String path) {
        if (ns.equals("minecraft") || Minecraft.class.getClassLoader().getResource("assets/" + ns + "/" + path) != null) return true;
        if (missing.add(ns + ":" + path)) Out.line("missing " + kind + " " + ns + ":" + path);
        return false;
    }

    /** A texture's name as draws record it, marked if it is missing. */
    public static String texture(ResourceLocation texture) {
        return texture + (hasResource("texture", texture.getNamespace(), texture.getPath()) ? "" : " (missing)");
    }

    public void postRegistrationEvents(IEventBus modBus) {
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterGuiOverlaysEvent(standin.Game.modId, gui.overlays));
        modBus.post(new RegisterParticleProvidersEvent(particles));
        modBus.post(new EntityRenderersEvent.AddLayers(dispatcher.playerRenderers));
    }

    public void tickClient() {
        f_91073_.sync(this);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) {
            // No player tick runs between START and END here; in the game these two events wrap
            // the player's own tick.
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, f_91074_));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, f_91074_));
            f_91063_.m_109153_().setup(f_91074_);
        }
        levelRenderer.m_109693_(f_91063_.m_109153_());
        particles.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        for (int key : releaseAfterTick) KeyMapping.set(key, false);
        releaseAfterTick.clear();
    }

    public void renderFrame() {
        RenderSystem.beginFrame();
        // Partial tick is always 1 here; the game passes the fraction of the current tick already
        // elapsed.
        float pt = 1;
        LocalPlayer player = f_91074_;
        PoseStack pose = new PoseStack();
        MultiBufferSource.BufferSource source = buffers.m_110104_();
        if (player != null) {
            Camera camera = f_91063_.m_109153_();
            camera.setup(player);
            stage(RenderLevelStageEvent.Stage.AFTER_SKY, pose, pt);
            // Only these six stages fire here; Forge also posts stages for the cutout, block
            // entity, translucent and tripwire passes.
            stage(RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS, pose, pt);
            levelRenderer.renderEntities(f_91073_, camera, pt, pose, source);
            stage(RenderLevelStageEvent.Stage.AFTER_ENTITIES, pose, pt);
            particles.render(pt);
            stage(RenderLevelStageEvent.Stage.AFTER_PARTICLES, pose, pt);
            stage(RenderLevelStageEvent.Stage.AFTER_WEATHER, pose, pt);
            stage(RenderLevelStageEvent.Stage.AFTER_LEVEL, pose, pt);
            f_91063_.renderPostEffect();
            PoseStack hand = new PoseStack();
            if (!MinecraftForge.EVENT_BUS.post(new RenderArmEvent(hand, source, player)))
                dispatcher.playerRenderers.get(player.m_108564_()).renderRightHand(hand, source, 15728880, player);
            source.m_109911_();
        }
        GuiGraphics g = new GuiGraphics();
        gui.render(g, pt);
        if (f_91080_ != null) f_91080_.m_88315_(g, mouseX, mouseY, pt);
        source.m_109911_();
        lastFrame.clear();
        lastFrame.addAll(RenderSystem.frame);
    }

    private void stage(RenderLevelStageEvent.Stage stage, PoseStack pose, float pt) {
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, pose, pt));
        if (pose.depth() != 1) throw new IllegalStateException("Pose stack not balanced after " + stage);
    }

    /** The client's side of the status: open screen, rain ticks, live particles. */
    public String status() {
        return "client: screen " + (f_91080_ == null ? "none" : f_91080_.getClass().getSimpleName()) + ", rain ticks "
                + levelRenderer.rainTicks + ", particles " + particles.particles.size();
    }

    public void printFrame() {
        Out.line("frame: " + lastFrame.size() + " draws");
        lastFrame.forEach(Out::line);
    }

    /** Console input: press|hold|release <key>, mouse|click <x> <y>, look <yaw> <pitch>. */
    public void input(String verb, String[] args) {
        switch (verb) {
            case "press", "hold", "release" -> {
                int key = InputConstants.code(args[0]);
                if (key < 0) { Out.line("unknown key " + args[0]); return; }
                if (verb.equals("release")) KeyMapping.set(key, false);
                else if (f_91080_ != null) f_91080_.m_7933_(key, 0, 0);
                else {
                    KeyMapping.set(key, true);
                    if (verb.equals("press")) releaseAfterTick.add(key);
                }
            }
            case "mouse", "click" -> {
                mouseX = (int) Double.parseDouble(args[0]);
                mouseY = (int) Double.parseDouble(args[1]);
                if (verb.equals("click") && f_91080_ != null) f_91080_.mouseClicked(mouseX, mouseY, 0);
            }
            case "look" -> {
                f_91074_.m_146922_(Float.parseFloat(args[0]));
                f_91074_.m_146926_(Float.parseFloat(args[1]));
            }
            default -> Out.line("unknown input " + verb);
        }
        renderFrame();
        if (f_91074_ != null) f_91074_.sync();
    }
}
