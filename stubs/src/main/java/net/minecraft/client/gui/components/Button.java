// Stand-in for a button: built with a builder, hovered when drawn under the mouse, drawn as the widget sprite with its message, pressed by a click.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Button {
    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        public Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder m_252794_(int x, int y) { this.x = x; this.y = y; return this; } // pos

        public Builder m_253046_(int width, int height) { this.width = width; this.height = height; return this; } // size

        public Builder m_252987_(int x, int y, int width, int height) { return m_252794_(x, y).m_253046_(width, height); } // bounds

        public Button m_253136_() { return new Button(message, onPress, x, y, width, height); } // build
    }

    private static final ResourceLocation WIDGETS = new ResourceLocation("minecraft", "textures/gui/widgets.png");
    private final Component message;
    private final OnPress onPress;
    private final int x, y, width, height;
    public boolean f_93623_ = true; // active
    private boolean hovered;

    private Button(Component message, OnPress onPress, int x, int y, int width, int height) {
        this.message = message; this.onPress = onPress; this.x = x; this.y = y; this.width = width; this.height = height;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); } // builder

    public int m_252754_() { return x; } // getX

    public int m_252907_() { return y; } // getY

    public boolean m_274382_() { return hovered; } // isHovered

    private boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }

    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        hovered = isMouseOver(mouseX, mouseY);
        // Only the mouse picks the hovered sprite here; the game also uses it for a focused
        // button.
        g.m_280411_(WIDGETS, x, y, width, height, 0, !f_93623_ ? 46 : hovered ? 86 : 66, 200, 20, 256, 256);
        String text = message.getString();
        if (!text.isEmpty()) g.m_280137_(Minecraft.m_91087_().font, text, x + width / 2, y + (height - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }

    /** A left click on an active button presses it; returns true if it took the click. */
    public boolean mouseClicked(double mx, double my, int button) {
        if (!f_93623_ || button != 0 || !isMouseOver(mx, my)) return false;
        // No click sound plays here, unlike the game's buttons, which play one before pressing.
        onPress.onPress(this);
        return true;
    }
}
