// Stand-in for a GUI screen: size, buttons, focus; draws its widgets, takes clicks and keys (Escape closes it).
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    protected Minecraft f_96541_; // minecraft
    protected Font f_96547_; // font
    /** width, height */
    public int f_96543_, f_96544_;
    private final List<Button> widgets = new ArrayList<>();
    private Button focused;

    protected Screen(Component title) { }

    /** Opens at the GUI size; the screen's own init rebuilds the widgets. */
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        focused = null;
        m_7856_();
    }

    protected void m_7856_() { } // init

    protected <T extends Button> T m_142416_(T widget) { widgets.add(widget); return widget; } // addRenderableWidget

    public Object m_7222_() { return focused; } // getFocused

    /** render: draws the widgets */
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Button w : widgets) w.render(g, mouseX, mouseY, partialTick);
    }

    /** renderBackground: darkens the game behind the screen */
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    /** keyPressed: Escape closes the screen */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            f_96541_.m_91152_(null);
            return true;
        }
        return false;
    }

    /** The first widget under the mouse that takes the click gets the focus. */
    public boolean mouseClicked(double x, double y, int button) {
        for (Button w : new ArrayList<>(widgets)) {
            if (w.mouseClicked(x, y, button)) {
                focused = w;
                return true;
            }
        }
        return false;
    }
}
