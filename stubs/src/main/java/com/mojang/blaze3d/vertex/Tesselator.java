// Stand-in for the tesselator: one buffer builder whose quads are drawn (recorded) with the current shader on end.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    public static Tesselator m_85913_() { return INSTANCE; } // getInstance

    public BufferBuilder m_85915_() { return builder; } // getBuilder

    /** end: draws what was built */
    public void m_85914_() {
        if (RenderSystem.shader != null) builder.label += " shader " + RenderSystem.shader.name();
        builder.flush();
    }
}
