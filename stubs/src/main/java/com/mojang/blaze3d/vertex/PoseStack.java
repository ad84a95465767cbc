// Stand-in for the pose stack: a stack of JOML pose and normal matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    public static class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        public Matrix4f m_252922_() { return pose; } // pose

        public Matrix3f m_252943_() { return normal; } // normal
    }

    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85836_() { Pose p = stack.peek(); stack.push(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); } // pushPose

    public void m_85849_() { // popPose
        // The game's popPose has no such check and simply removes the top pose.
        if (stack.size() == 1) throw new IllegalStateException("Pose stack popped more often than pushed");
        stack.pop();
    }

    public Pose m_85850_() { return stack.peek(); } // last

    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); } // translate

    public void m_252880_(float x, float y, float z) { stack.peek().pose.translate(x, y, z); } // translate

    public void m_85841_(float x, float y, float z) { // scale
        Pose p = stack.peek();
        p.pose.scale(x, y, z);
        // Unlike the game, a negative uniform scale leaves the normal unflipped.
        if (x != y || y != z) p.normal.scale(1 / x, 1 / y, 1 / z);
    }

    public void m_252781_(Quaternionf q) { Pose p = stack.peek(); p.pose.rotate(q); p.normal.rotate(q); } // mulPose

    /** Depth of the stack, 1 when balanced. */
    public int depth() { return stack.size(); }
}
