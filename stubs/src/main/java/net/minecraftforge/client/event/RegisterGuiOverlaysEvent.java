// Stand-in for Forge's overlay registration event (mod bus): overlays named in the registering mod's namespace.
package net.minecraftforge.client.event;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final String namespace;
    private final List<NamedGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(String namespace, List<NamedGuiOverlay> overlays) {
        this.namespace = namespace;
        this.overlays = overlays;
    }

    /** Drawn after every overlay registered so far. */
    public void registerAboveAll(String id, IGuiOverlay overlay) {
        overlays.add(new NamedGuiOverlay(new ResourceLocation(namespace, id), overlay));
        standin.Out.line("registered overlay " + namespace + ":" + id);
    }
}
