// Stand-in for a button: built with a builder, drawn as the widget sprite with its message, pressed by a click.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Button extends AbstractWidget {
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

        public Button m_253136_() { // build
            Button b = new Button(message, onPress);
            b.x = x; b.y = y; b.width = width; b.height = height;
            return b;
        }
    }

    private static final ResourceLocation WIDGETS = new ResourceLocation("minecraft", "textures/gui/widgets.png");
    private final Component message;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); } // builder

    @Override
    protected void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.m_280411_(WIDGETS, x, y, width, height, 0, !f_93623_ ? 46 : hovered ? 86 : 66, 200, 20, 256, 256);
        String text = message.getString();
        if (!text.isEmpty()) g.m_280137_(Minecraft.m_91087_().font, text, x + width / 2, y + (height - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }

    @Override
    public void onClick(double mx, double my) { onPress.onPress(this); }
}
