// Stand-in for Forge's HUD: draws the game's overlays and then the mods' ones, each between RenderGuiOverlayEvent.Pre and Post.
package net.minecraftforge.client.gui.overlay;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeGui {
    static final ResourceLocation ICONS = new ResourceLocation("minecraft", "textures/gui/icons.png");
    static final ResourceLocation WIDGETS = new ResourceLocation("minecraft", "textures/gui/widgets.png");
    public final List<NamedGuiOverlay> overlays = new ArrayList<>();

    public ForgeGui() {
        // Only two game overlays exist here, whereas Forge's HUD also draws health, food and more.
        for (VanillaGuiOverlay o : VanillaGuiOverlay.values()) overlays.add(o.type());
    }

    public void render(GuiGraphics g, float partialTick) {
        int w = Minecraft.m_91087_().m_91268_().m_85445_(), h = Minecraft.m_91087_().m_91268_().m_85446_();
        // Unlike Forge, no RenderGuiEvent wraps this loop.
        for (NamedGuiOverlay o : overlays) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(o))) continue;
            o.overlay().render(this, g, partialTick, w, h);
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(o));
        }
    }
}
