// Stand-in for Forge's overlay events, posted around each HUD overlay; a cancelled Pre skips the overlay.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    private final NamedGuiOverlay overlay;

    RenderGuiOverlayEvent(GuiGraphics guiGraphics, float partialTick, NamedGuiOverlay overlay) { this.overlay = overlay; }

    public NamedGuiOverlay getOverlay() { return overlay; }

    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(GuiGraphics g, float partialTick, NamedGuiOverlay overlay) { super(g, partialTick, overlay); }

        @Override
        public boolean isCancelable() { return true; }
    }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(GuiGraphics g, float partialTick, NamedGuiOverlay overlay) { super(g, partialTick, overlay); }
    }
}
