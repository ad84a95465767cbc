/*
 * Draws a faint orange full-window overlay while the local player has the DARK_VISION effect. Each
 * renderEffect call first polls the player and sets the static AlphaOffset to 0.015 or 0. It then
 * draws a window-sized colored quad with that alpha, so the overlay follows the effect frame by
 * frame.
 */
package net.miremex.discrafted.render.screenEffect;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.miremex.discrafted.effect.ModEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.player.Player;

public class DarkVision {
    private static float AlphaOffset = 0f;

    /**
     * Can be called from outside, but the next renderEffect overwrites the value whenever a player
     * is present.
     */
    public static void applyEffect() {
        AlphaOffset = 0.015f;
    }

    private static void handleEffect() {
        Player player = Minecraft.m_91087_().f_91074_;
        // With no player the previous alpha is kept, so an overlay that was active keeps being
        // drawn.
        if (player == null) { return; }

        if (player.m_21023_(ModEffects.DARK_VISION.get())) {
            applyEffect();
        } else {
            disableEffect();
        }
    }

    public static void disableEffect() {
        AlphaOffset = 0f;
    }

    public static void renderEffect() {
        handleEffect();

        // Color (1, 0.4, 0) at 0.015 alpha gives a light orange tint. At alpha 0 the quad is still
        // drawn but adds nothing visible.
        float alpha = AlphaOffset;
        float r = 1f;
        float g = 0.4f;
        float b = 0f;

        // Depth testing is disabled so scene depth doesn't clip the quad, and it is re-enabled at
        // the end.
        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        int width = Minecraft.m_91087_().m_91268_().m_85445_();
        int height = Minecraft.m_91087_().m_91268_().m_85446_();

        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tessellator.m_85915_();

        RenderSystem.setShader(GameRenderer::m_172811_);
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        bufferbuilder.m_5483_(0, height, 0).m_85950_(r, g, b, alpha).m_5752_();      // bottom left
        bufferbuilder.m_5483_(width, height, 0).m_85950_(r, g, b, alpha).m_5752_();  // bottom right
        bufferbuilder.m_5483_(width, 0, 0).m_85950_(r, g, b, alpha).m_5752_();       // top right
        bufferbuilder.m_5483_(0, 0, 0).m_85950_(r, g, b, alpha).m_5752_();           // top left

        tessellator.m_85914_();
        RenderSystem.enableDepthTest();
    }
}
