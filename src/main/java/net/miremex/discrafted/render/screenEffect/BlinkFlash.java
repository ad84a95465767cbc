/*
 * Tints the whole window with a cyan-blue overlay that starts faint and fades out over successive
 * frames. resetAlpha restarts the fade. Each renderFlash call first advances the shared static
 * AlphaOffset, then draws a window-sized quad whose alpha is AlphaOffsetMax minus that offset.
 */
package net.miremex.discrafted.render.screenEffect;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;

public class BlinkFlash {
    /**
     * Because this starts at the maximum, the first renderFlash draws with alpha 0, so nothing
     * shows until resetAlpha is called.
     */
    private static float AlphaOffset = 0.025f;
    private final static float AlphaOffsetMax = 0.025f;

    public static void resetAlpha() {
        AlphaOffset = 0f;
    }

    private static void handleAlpha() {
        if (AlphaOffset < AlphaOffsetMax) {
            // Each call adds 0.00003, so climbing from 0 to 0.025 takes about 834 calls, and the
            // flash fades over that many frames.
            AlphaOffset = AlphaOffset + 0.00003f;
        }
    }

    public static void renderFlash() {
        handleAlpha();

        // Right after resetAlpha this is about 0.025, the strongest tint. It shrinks by 0.00003
        // per frame toward about 0.
        float alpha = AlphaOffsetMax - AlphaOffset;
        float r = 0f;
        float g = 0.6f;
        float b = 0.9f;

        // Depth testing is off while the quad draws, so scene depth can't hide it. It is turned
        // back on after drawing.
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
