// Stand-in for the render system: keeps depth, blend, shader and shader colour state and records every draw of a frame with that state.
package com.mojang.blaze3d.systems;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import org.lwjgl.opengl.GL11;

public class RenderSystem {
    public static final List<String> frame = new ArrayList<>();
    public static boolean depthTest = true, blend;
    public static ShaderInstance shader;
    public static final float[] shaderColor = {1, 1, 1, 1};

    public static void beginFrame() {
        frame.clear();
        depthTest = true;
        blend = false;
        shader = null;
        setShaderColor(1, 1, 1, 1);
    }

    public static void disableDepthTest() { depthTest = false; }

    public static void enableDepthTest() { depthTest = true; }

    public static void enableBlend() { blend = true; }

    /**
     * Empty here. The game's defaultBlendFunc sets the usual alpha blend function, so records show
     * only whether blending is on.
     */
    public static void defaultBlendFunc() { }

    public static void setShader(Supplier<ShaderInstance> s) { shader = s.get(); }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a;
    }

    /** Records one draw and the state that differs from the default. */
    public static void record(String what) {
        StringBuilder s = new StringBuilder(what);
        if (!depthTest) s.append(" no-depth-test");
        if (blend) s.append(" blend");
        if (shaderColor[0] != 1 || shaderColor[1] != 1 || shaderColor[2] != 1 || shaderColor[3] != 1)
            s.append(String.format(" shader-colour(%s,%s,%s,%s)", shaderColor[0], shaderColor[1], shaderColor[2], shaderColor[3]));
        if (GL11.enabled.contains(GL11.GL_POLYGON_OFFSET_FILL))
            s.append(" polygon-offset(").append(GL11.offsetFactor).append(',').append(GL11.offsetUnits).append(')');
        frame.add(s.toString());
    }
}
