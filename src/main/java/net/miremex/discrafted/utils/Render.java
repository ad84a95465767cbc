/*
 * Rendering helpers. One emits a small textured square into a supplied vertex consumer under the
 * caller's pose. The other draws a living entity with a yellow tint and a large depth offset so it
 * shows through blocks.
 */
package net.miremex.discrafted.utils;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

import org.lwjgl.opengl.GL11;

public class Render {
    /**
     * The square spans -0.25 to 0.25 on x and y at z 0, so it is 0.5 units wide and centered on
     * the pose origin. UVs cover the whole texture, color is opaque white, overlay is
     * OverlayTexture.f_118083_, and the normal (0, 0, 1) goes through m_252943_ of the current
     * pose entry. Callers set size and placement only through the PoseStack.
     */
    public static void renderFlatQuad(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight) {
        float x1 = -0.25f, y1 = -0.25f, z1 = 0.0f;
        float x2 = 0.25f, y2 = -0.25f, z2 = 0.0f;
        float x3 = 0.25f, y3 = 0.25f, z3 = 0.0f;
        float x4 = -0.25f, y4 = 0.25f, z4 = 0.0f;

        float u1 = 0.0f, v1 = 0.0f;
        float u2 = 1.0f, v2 = 0.0f;
        float u3 = 1.0f, v3 = 1.0f;
        float u4 = 0.0f, v4 = 1.0f;

        float normalX = 0.0f, normalY = 0.0f, normalZ = 1.0f;

        // Counter-clockwise winding order: bottom-left, bottom-right, top-right, top-left
        vertexConsumer.m_252986_(poseStack.m_85850_().m_252922_(), x1, y1, z1)
                .m_85950_(1.0f, 1.0f, 1.0f, 1.0f)
                .m_7421_(u1, v1)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(poseStack.m_85850_().m_252943_(), normalX, normalY, normalZ)
                .m_5752_();

        vertexConsumer.m_252986_(poseStack.m_85850_().m_252922_(), x2, y2, z2)
                .m_85950_(1.0f, 1.0f, 1.0f, 1.0f)
                .m_7421_(u2, v2)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(poseStack.m_85850_().m_252943_(), normalX, normalY, normalZ)
                .m_5752_();

        vertexConsumer.m_252986_(poseStack.m_85850_().m_252922_(), x3, y3, z3)
                .m_85950_(1.0f, 1.0f, 1.0f, 1.0f)
                .m_7421_(u3, v3)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(poseStack.m_85850_().m_252943_(), normalX, normalY, normalZ)
                .m_5752_();

        vertexConsumer.m_252986_(poseStack.m_85850_().m_252922_(), x4, y4, z4)
                .m_85950_(1.0f, 1.0f, 1.0f, 1.0f)
                .m_7421_(u4, v4)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(poseStack.m_85850_().m_252943_(), normalX, normalY, normalZ)
                .m_5752_();
    }

    public static void renderEntityThroughBlocks(LivingEntity entity, PoseStack poseStack, float partialTick) {
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
        Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();

        // Each coordinate is the entity's position minus the camera's, so the dispatcher receives
        // an offset from the camera.
        double x = entity.m_20185_() - camera.m_90583_().f_82479_;
        double y = entity.m_20186_() - camera.m_90583_().f_82480_;
        double z = entity.m_20189_() - camera.m_90583_().f_82481_;

        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();

        // A polygon offset of -1100000 units pulls the entity's filled faces far toward the
        // viewer, so they pass the depth test over nearer blocks.
        GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
        GL11.glPolygonOffset(1, -1100000);

        RenderSystem.setShader(GameRenderer::m_172811_);
        // The tint (1, 1, 0) multiplies vertex colors toward yellow, and 10 is passed as alpha.
        RenderSystem.setShaderColor(1.0f, 1f, 0.0f, 10f);

        poseStack.m_85836_();
        // A fixed light value replaces the world light at the entity, so its brightness doesn't
        // depend on where it stands.
        dispatcher.m_114384_(entity, x, y, z, entity.m_146908_(), partialTick, poseStack, bufferSource, 15728880);
        poseStack.m_85849_();

        // This call on bufferSource sits before the state restore below, so whatever it submits
        // still uses the yellow tint and the polygon offset.
        bufferSource.m_109911_();

        // Shader color returns to opaque white and polygon offset fill is switched off, so later
        // rendering is unaffected.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glPolygonOffset(1, 1100000);
        GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
    }
}
