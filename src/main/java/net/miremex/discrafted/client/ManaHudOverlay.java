/*
 * Draws a ten-segment mana bar in the top-left corner of the screen from the value in
 * ClientManaData. Each frame it first paints ten empty segments, then paints filled ones over
 * them, using separate textures for the first, middle and last segment.
 */
package net.miremex.discrafted.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class ManaHudOverlay {
    private static final ResourceLocation FILLED_MANA = new ResourceLocation("discrafted",
            "textures/mana/mana_filled.png");

    private static final ResourceLocation FILLED_MANA_TOP = new ResourceLocation("discrafted",
            "textures/mana/mana_filled_top.png");

    private static final ResourceLocation FILLED_MANA_LOW = new ResourceLocation("discrafted",
            "textures/mana/mana_filled_low.png");

    private static final ResourceLocation EMPTY_MANA = new ResourceLocation("discrafted",
            "textures/mana/mana_empty.png");

    private static final ResourceLocation EMPTY_MANA_TOP = new ResourceLocation("discrafted",
            "textures/mana/mana_empty_top.png");

    private static final ResourceLocation EMPTY_MANA_LOW = new ResourceLocation("discrafted",
            "textures/mana/mana_empty_low.png");

    /**
     * Segments are 16 wide but placed 9 apart (px + i*9, the last at px + 81), so neighbouring
     * segments overlap.
     */
    public static final IGuiOverlay HUD_MANA = ((gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        int px = 4;
        int py = 4;
        int width = 16;
        int height = 12;

        // Background bar: ten empty segments
        for (int i = 0; i <10; i++){
            if (i == 0){
                guiGraphics.m_280411_(EMPTY_MANA_TOP, px, py, width, height, 0.0F, 0.0F,
                        width, width, width, width);
            }
            else if(i == 9){
                guiGraphics.m_280411_(EMPTY_MANA_LOW, px+81, py, width, height, 0.0F, 0.0F,
                        width, width, width, width);
            }
            else {
                guiGraphics.m_280411_(EMPTY_MANA, px+i*9, py, width, height, 0.0F, 0.0F,
                        width, width, width, width);
            }
        }
        // One filled segment per 10 mana
        for (int i = 0; i <10; i++){
            // Integer division sets the fill: with 37 mana, 37/10 is 3, so segments 0 to 2 fill; 9
            // mana fills none, and 100 or more fills all ten.
            if (ClientManaData.getPlayerMana()/10 >= i+1){
                if (i == 0){
                    // Filled segments use the same position and size as the empty ones drawn
                    // earlier, so drawing them second is what covers the background.
                    guiGraphics.m_280411_(FILLED_MANA_TOP, px, py, width, height, 0.0F, 0.0F,
                            width, width, width, width);
                }
                else if(i == 9){
                    guiGraphics.m_280411_(FILLED_MANA_LOW, px+81, py, width, height, 0.0F, 0.0F,
                            width, width, width, width);
                }
                else {
                    guiGraphics.m_280411_(FILLED_MANA, px+i*9, py, width, height, 0.0F, 0.0F,
                            width, width, width, width);
                }
            }
        }
    });
}
