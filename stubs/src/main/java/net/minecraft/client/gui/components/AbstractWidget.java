// Stand-in for a GUI widget: bounds, active flag and hover state, taken from the mouse when drawn.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public abstract class AbstractWidget {
    protected int x, y, width, height;
    public boolean f_93623_ = true; // active
    protected boolean hovered;

    public int m_252754_() { return x; } // getX

    public int m_252907_() { return y; } // getY

    public boolean m_274382_() { return hovered; } // isHovered

    public boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }

    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        hovered = isMouseOver(mouseX, mouseY);
        renderWidget(g, mouseX, mouseY, partialTick);
    }

    protected abstract void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick);

    /** A left click on an active widget; returns true if it took it. */
    public boolean mouseClicked(double mx, double my, int button) {
        if (!f_93623_ || button != 0 || !isMouseOver(mx, my)) return false;
        onClick(mx, my);
        return true;
    }

    public void onClick(double mx, double my) { }
}
