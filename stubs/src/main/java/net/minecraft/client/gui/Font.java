// Stand-in for the game font: fixed 6 px wide glyphs, 9 px lines.
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9; // lineHeight

    public int m_92895_(String text) { return text.length() * 6; } // width
}
