// Stand-in for GUI drawing: every blit, fill, text, item and tooltip is recorded with texture, position (through the pose), size and colour.
package net.minecraft.client.gui;

import java.util.Locale;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3f;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; } // pose

    private String at(float x, float y) {
        Vector3f v = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0));
        return String.format(Locale.ROOT, "%s,%s", Math.round(v.x * 100) / 100f, Math.round(v.y * 100) / 100f);
    }

    private void blit(ResourceLocation texture, int x, int y, int w, int h, float u, float v, int texW, int texH) {
        RenderSystem.record("blit " + Minecraft.texture(texture) + " at " + at(x, y) + " to " + at(x + w, y + h)
                + " size " + w + "x" + h + " uv " + u + "," + v + " of " + texW + "x" + texH);
    }

    /** blit, stretching a uWidth by vHeight region onto width by height */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int texW, int texH) {
        // uWidth and vHeight go unrecorded here, so a stretched region reads like an unscaled one;
        // the game samples that region and scales it to width by height.
        blit(texture, x, y, width, height, u, v, texW, texH);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texW, int texH) { // blit
        blit(texture, x, y, width, height, u, v, texW, texH);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) { // fill
        // Corners are recorded as given; the game swaps reversed corners before filling.
        RenderSystem.record("fill " + at(x1, y1) + " to " + at(x2, y2) + String.format(" #%08X", argb));
    }

    /** drawString; returns the x after the text */
    public int m_280488_(Font font, String text, int x, int y, int rgb) {
        RenderSystem.record("text \"" + text + "\" at " + at(x, y) + String.format(" #%06X", rgb & 0xFFFFFF));
        return x + font.m_92895_(text);
    }

    public void m_280137_(Font font, String text, int x, int y, int rgb) { m_280488_(font, text, x - font.m_92895_(text) / 2, y, rgb); } // drawCenteredString

    public void m_280653_(Font font, Component text, int x, int y, int rgb) { m_280137_(font, text.getString(), x, y, rgb); } // drawCenteredString

    public void m_280557_(Font font, Component text, int x, int y) { // renderTooltip
        RenderSystem.record("tooltip \"" + text.getString() + "\" at " + at(x + 12, y - 12));
    }

    public void m_280203_(ItemStack stack, int x, int y) { // renderItem
        RenderSystem.record("item " + stack + " at " + at(x, y) + " size 16x16");
    }
}
