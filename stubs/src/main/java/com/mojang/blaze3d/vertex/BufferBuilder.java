// Stand-in for the buffer builder: a vertex consumer begun with a mode and format.
package com.mojang.blaze3d.vertex;

public class BufferBuilder extends VertexConsumer {
    public BufferBuilder() { super(""); }

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { label = mode + " " + format.name; } // begin
}
