// Stand-in for the graphics device's GL11 calls: enabled capabilities and the polygon offset are kept as state that draws record.
package org.lwjgl.opengl;

import java.util.*;

public class GL11 {
    public static final int GL_POLYGON_OFFSET_FILL = 0x8037;
    public static final Set<Integer> enabled = new HashSet<>();
    public static float offsetFactor, offsetUnits;

    public static void glEnable(int cap) { enabled.add(cap); }

    public static void glDisable(int cap) { enabled.remove(cap); }

    public static void glPolygonOffset(float factor, float units) { offsetFactor = factor; offsetUnits = units; }
}
