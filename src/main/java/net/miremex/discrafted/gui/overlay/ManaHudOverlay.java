/*
 * Draws a ten-segment mana bar in the top-left corner of the HUD from the client-side mana value.
 * A row of empty segment textures is drawn first, and filled textures are then drawn over them
 * from the left, one for each complete 10 points of mana. The first and last segments use their
 * own end textures. Segments are 16 pixels wide but placed 9 pixels apart, so each overlaps its
 * neighbour.
 */
package net.miremex.discrafted.gui.overlay;

import net.miremex.discrafted.clientData.ClientManaData;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class ManaHudOverlay {
    private static final ResourceLocation FILLED_MANA = new ResourceLocation("discrafted", "textures/mana/mana_filled.png");
    private static final ResourceLocation FILLED_MANA_TOP = new ResourceLocation("discrafted", "textures/mana/mana_filled_top.png");
    private static final ResourceLocation FILLED_MANA_LOW = new ResourceLocation("discrafted", "textures/mana/mana_filled_low.png");

    private static final ResourceLocation EMPTY_MANA = new ResourceLocation("discrafted", "textures/mana/mana_empty.png");
    private static final ResourceLocation EMPTY_MANA_TOP = new ResourceLocation("discrafted", "textures/mana/mana_empty_top.png");
    private static final ResourceLocation EMPTY_MANA_LOW = new ResourceLocation("discrafted", "textures/mana/mana_empty_low.png");
    /**
     * Both loops use the same fixed origin (4, 4) and the same 9-pixel step, so each filled
     * segment lands exactly on top of the empty segment at the same index.
     */
    public static final IGuiOverlay HUD_MANA = ((gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        int px = 4;
        int py = 4;
        int width = 16;
        int height = 12;

        // Empties go down first so that the filled pass covers them and only the unfilled tail
        // stays visible.
        for (int i = 0; i < 10; ++i) {
            if (i == 0) {
                guiGraphics.m_280411_(EMPTY_MANA_TOP, px, py, width, height, 0, 0, width, width, width, width);
            } else if (i == 9) {
                guiGraphics.m_280411_(EMPTY_MANA_LOW, px + 9 * i, py, width, height, 0, 0, width, width, width, width);
            } else {
                guiGraphics.m_280411_(EMPTY_MANA, px + 9 * i, py, width, height, 0, 0, width, width, width, width);
            }
        }

        for (int i = 0; i < 10; ++i) {
            // Segment i is filled only when mana reaches (i + 1) * 10. For example, mana 47 gives
            // 47 / 10 = 4, so segments 0 to 3 are filled and the loop breaks at i = 4. Mana below
            // 10 fills nothing, and 100 or more fills all ten.
            if (ClientManaData.getPlayerMana() / 10 >= (i + 1)) {
                if (i == 0) {
                    guiGraphics.m_280411_(FILLED_MANA_TOP, px, py, width, height, 0, 0, width, width, width, width);
                    continue;
                } else if (i == 9) {
                    guiGraphics.m_280411_(FILLED_MANA_LOW, px + 9 * i, py, width, height, 0, 0, width, width, width, width);
                    continue;
                }
                guiGraphics.m_280411_(FILLED_MANA, px + 9 * i, py, width, height, 0, 0, width, width, width, width);
            } else {
                // Filled segments are always contiguous from the left, so the first unfilled index
                // ends the pass.
                break;
            }
        }
    });
}
