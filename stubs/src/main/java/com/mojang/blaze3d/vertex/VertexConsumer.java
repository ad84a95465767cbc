// Stand-in for a vertex consumer: vertices are transformed and gathered into quads, which are recorded into the frame when the batch ends.
package com.mojang.blaze3d.vertex;

import java.util.*;
import com.mojang.blaze3d.systems.RenderSystem;
import org.joml.*;

public class VertexConsumer {
    protected String label;
    private final List<String> quads = new ArrayList<>();
    private final StringBuilder quad = new StringBuilder();
    private int vertices, light = -1;
    private double x, y, z;
    private float r = 1, g = 1, b = 1, a = 1;

    public VertexConsumer(String label) { this.label = label; }

    /** vertex, through the pose matrix */
    public VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) {
        Vector3f v = m.transformPosition(new Vector3f(x, y, z));
        return m_5483_(v.x, v.y, v.z);
    }

    public VertexConsumer m_5483_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; return this; } // vertex

    public VertexConsumer m_85950_(float r, float g, float b, float a) { this.r = r; this.g = g; this.b = b; this.a = a; return this; } // color

    public VertexConsumer m_7421_(float u, float v) { return this; } // uv

    public VertexConsumer m_86008_(int overlay) { return this; } // overlayCoords

    /** uv2: packed light */
    public VertexConsumer m_85969_(int light) { this.light = light; return this; }

    /** normal, through the normal matrix */
    public VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) { return this; }

    /** endVertex: four vertices make a quad. */
    public void m_5752_() {
        quad.append(String.format(Locale.ROOT, "(%.2f,%.2f,%.2f)", x, y, z));
        if (++vertices < 4) return;
        quad.append(String.format(Locale.ROOT, " rgba(%s,%s,%s,%s)", r, g, b, a));
        if (light >= 0) quad.append(" light ").append(light);
        quads.add(quad.toString());
        quad.setLength(0);
        vertices = 0;
    }

    /** Draws the gathered quads: each becomes one frame record. */
    public void flush() {
        for (String q : quads) RenderSystem.record("quad " + label + " " + q);
        quads.clear();
    }
}
