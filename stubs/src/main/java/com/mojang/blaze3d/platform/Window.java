// Stand-in for the game window: a fixed 320 by 240 GUI.
package com.mojang.blaze3d.platform;

public class Window {
    public int m_85445_() { return 320; } // getGuiScaledWidth

    public int m_85446_() { return 240; } // getGuiScaledHeight
}
