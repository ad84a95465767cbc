// Stand-in for Forge's overlay events: posted around each HUD overlay; a cancelled Pre skips the overlay.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    private final NamedGuiOverlay overlay;

    RenderGuiOverlayEvent(NamedGuiOverlay overlay) { this.overlay = overlay; }

    public NamedGuiOverlay getOverlay() { return overlay; }

    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(NamedGuiOverlay overlay) { super(overlay); }

        @Override
        public boolean isCancelable() { return true; }
    }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(NamedGuiOverlay overlay) { super(overlay); }
    }
}
