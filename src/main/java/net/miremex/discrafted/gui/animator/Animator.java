package net.miremex.discrafted.gui.animator;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws each button's texture over its button. While a button is hovered its icon grows from
 * size to hoverSize over duration frames, along the chosen curve, and shrinks back the same way.
 */
public class Animator {
    private final int duration;
    private final int size;
    private final int hoverSize;
    private final Map<Button, ResourceLocation> textures;
    private final Map<Button, Integer> frames = new HashMap<>();

    public Animator(int duration, int size, int hoverSize, Map<Button, ResourceLocation> textures)
    {
        this.duration = duration;
        this.size = size;
        this.hoverSize = hoverSize;
        this.textures = textures;
    }

    /**
     * Each call moves every button step frames toward its target. With centered the icon grows
     * around the button's centre, otherwise from its top-left corner.
     */
    public void renderTextures(GuiGraphics pGuiGraphics, InterpolationType type, boolean centered, int step)
    {
        for (Map.Entry<Button, ResourceLocation> entry : textures.entrySet()) {
            Button button = entry.getKey();
            int frame = frames.getOrDefault(button, 0);
            frame = button.m_274382_() ? Math.min(frame + step, duration) : Math.max(frame - step, 0);
            frames.put(button, frame);

            int drawSize = Math.round(size + (hoverSize - size) * interpolate(type, (float) frame / duration));
            int offset = centered ? (size - drawSize) / 2 : 0;
            pGuiGraphics.m_280163_(entry.getValue(), button.m_252754_() + offset, button.m_252907_() + offset, 0, 0,
                    drawSize, drawSize, drawSize, drawSize);
        }
    }

    /**
     * Maps progress t from 0 to 1 onto the curve; every curve starts at 0 and ends at 1.
     */
    public static float interpolate(InterpolationType type, float t)
    {
        double c4 = 2 * Math.PI / 3;
        double c5 = 2 * Math.PI / 4.5;
        if (t <= 0 || t >= 1) return t <= 0 ? 0 : 1;
        return (float) switch (type) {
            case LINEAR -> t;
            case EASE_IN_QUAD -> t * t;
            case EASE_OUT_QUAD -> 1 - (1 - t) * (1 - t);
            case EASE_IN_OUT_QUAD -> t < 0.5 ? 2 * t * t : 1 - Math.pow(-2 * t + 2, 2) / 2;
            case EASE_IN_ELASTIC -> -Math.pow(2, 10 * t - 10) * Math.sin((t * 10 - 10.75) * c4);
            case EASE_OUT_ELASTIC -> Math.pow(2, -10 * t) * Math.sin((t * 10 - 0.75) * c4) + 1;
            case EASE_IN_OUT_ELASTIC -> t < 0.5
                    ? -(Math.pow(2, 20 * t - 10) * Math.sin((20 * t - 11.125) * c5)) / 2
                    : Math.pow(2, -20 * t + 10) * Math.sin((20 * t - 11.125) * c5) / 2 + 1;
            case EASE_IN_BOUNCE -> 1 - bounceOut(1 - t);
        };
    }

    private static double bounceOut(double x)
    {
        double n1 = 7.5625;
        double d1 = 2.75;
        if (x < 1 / d1) return n1 * x * x;
        if (x < 2 / d1) return n1 * (x -= 1.5 / d1) * x + 0.75;
        if (x < 2.5 / d1) return n1 * (x -= 2.25 / d1) * x + 0.9375;
        return n1 * (x -= 2.625 / d1) * x + 0.984375;
    }

    /**
     * Splits the text at spaces so that no line, drawn at the given scale, is wider than maxWidth.
     */
    public void drawWrappedText(GuiGraphics pGuiGraphics, Font font, String text, int x, int y, int maxWidth, int color, float scale)
    {
        PoseStack poseStack = pGuiGraphics.m_280168_();
        poseStack.m_85836_();
        poseStack.m_85841_(scale, scale, 1);
        int lineY = 0;
        String line = "";
        for (String word : text.split(" ")) {
            String next = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && font.m_92895_(next) * scale > maxWidth) {
                pGuiGraphics.m_280488_(font, line, (int) (x / scale), (int) (y / scale) + lineY, color);
                lineY += font.f_92710_;
                next = word;
            }
            line = next;
        }
        pGuiGraphics.m_280488_(font, line, (int) (x / scale), (int) (y / scale) + lineY, color);
        poseStack.m_85849_();
    }
}
