// Stand-in for the game's own HUD overlays: each draws its part of the HUD from the game's icons.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    HOTBAR((gui, g, pt, w, h) -> g.m_280163_(ForgeGui.WIDGETS, w / 2 - 91, h - 22, 0, 0, 182, 22, 256, 256)),
    CROSSHAIR((gui, g, pt, w, h) -> g.m_280163_(ForgeGui.ICONS, (w - 15) / 2, (h - 15) / 2, 0, 0, 15, 15, 256, 256));

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(IGuiOverlay overlay) { type = new NamedGuiOverlay(new ResourceLocation("minecraft", name().toLowerCase()), overlay); }

    public NamedGuiOverlay type() { return type; }
}
