// Stand-in for a model part: its pivot (in sixteenths of a block) and its depth scale; no animation here.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

public class ModelPart {
    public final float x, y, z;
    public float f_233555_ = 1; // zScale

    public ModelPart(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    /** translateAndRotate: moves the pose onto this part. */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(x / 16, y / 16, z / 16);
        if (f_233555_ != 1) poseStack.m_85841_(1, 1, f_233555_);
    }
}
