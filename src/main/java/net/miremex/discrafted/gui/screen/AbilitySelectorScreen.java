/*
 * Shows a radial menu of the player's unlocked abilities. Each time the screen initialises, it
 * places one icon-sized button per unlocked ability on a circle of radius 75 around the centre of
 * the background image. Clicking a button sends the chosen ability id to the server and closes the
 * screen. The button-to-texture map is handed to the Animator, which draws the icons after the
 * buttons render. The display name of the hovered ability is shown near the centre.
 */
package net.miremex.discrafted.gui.screen;

import java.util.HashMap;
import java.util.Map;

import net.miremex.discrafted.ClientHooks;
import net.miremex.discrafted.ability.AbilityGetter;
import net.miremex.discrafted.clientData.ClientAbilityData;
import net.miremex.discrafted.gui.animator.Animator;
import net.miremex.discrafted.gui.animator.InterpolationType;
import net.miremex.discrafted.network.ModNetwork;
import net.miremex.discrafted.network.packet.C2S.SelectedAbilitySwitchPacketC2S;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class AbilitySelectorScreen extends Screen {
    private static final Component TITLE = Component.m_237115_("gui.discrafted.power_selector_screen");
    private static final Component BLINK_TITLE = Component.m_237115_("ability.discrafted.blink_title");
    private static final Component WINDBLAST_TITLE = Component.m_237115_("ability.discrafted.windblast_title");
    private static final Component SWARM_TITLE = Component.m_237115_("ability.discrafted.swarm_title");
    private static final Component LOCKED_TITLE = Component.m_237115_("ability.discrafted.locked_title");
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("discrafted",
            "textures/gui/selector.png");

    private final int ImageWidth;
    private final int ImageHight;

    private int leftPos;
    private int topPos;

    /**
     * Button-to-ability-id lookup used when rendering the hovered name; buttonTextures holds the
     * icon for the same buttons and drives both the Animator and the hover loop.
     */
    private final Map<Button, Integer> buttonAbilities = new HashMap<>();
    private final Map<Button, ResourceLocation> buttonTextures = new HashMap<>();

    private final int icon_size = 26;

    private Animator animator;

    public AbilitySelectorScreen() {
        super(TITLE);

        this.ImageWidth = 130;
        this.ImageHight = 130;
    }

    private void addWidgets() {
        int centerX = leftPos + ImageWidth / 2;
        int centerY = topPos + ImageHight / 2;

        int radius = 75;

        // Buttons are created in the iteration order of this map, so that order decides which
        // ability takes which slot on the circle.
        final Map<Integer, Integer> unlockedAbilities = ClientAbilityData.getUnlocked();
        int totalAbilities = unlockedAbilities.size();

        if (totalAbilities == 0)
            return;

        // Buttons are placed on a circle around the center, starting at the top
        double angleIncrement = 2 * Math.PI / totalAbilities;
        double startOffset = -Math.PI / 2;

        // With an odd count, the ring is turned by half a step. For 3 abilities the step is 120°
        // and the offset is 60°, so the angles are -30°, 90° and 210°: upper right, straight
        // below, upper left. With an even count, the first button sits exactly at the top.
        double rotationalOffset = (totalAbilities % 2 != 0) ? (Math.PI / totalAbilities) : 0;

        int index = 0;

        for (int ability : unlockedAbilities.keySet()) {
            double angle = index * angleIncrement + rotationalOffset + startOffset;
            // Half the icon size is subtracted so the button's centre, not its corner, lies on the
            // circle. The radius of 75 exceeds half of the 130-pixel image, so buttons sit outside
            // the background.
            int x = (int) (centerX + radius * Math.cos(angle) - icon_size / 2);
            int y = (int) (centerY + radius * Math.sin(angle) - icon_size / 2);

            // The lambda captures this iteration's ability id, so each button sends its own id.
            Button button = (new Button.Builder(Component.m_237119_(), btn -> {
                ModNetwork.sendToServer(new SelectedAbilitySwitchPacketC2S(ability));
                ClientHooks.closeScreen();
            })).m_252794_(x, y).m_253046_(icon_size, icon_size).m_253136_();

            this.m_142416_(button);

            ++index;

            buttonTextures.put(button, new ResourceLocation("discrafted",
                    "textures/gui/button/" + AbilityGetter.getAbilityStandartName(ability) + ".png"));
            buttonAbilities.put(button, ability);
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // The texture map is emptied before rebuilding, so the Animator created below only sees
        // buttons from this pass.
        this.buttonTextures.clear();

        // Centres the 130x130 background in the screen; addWidgets derives the circle centre from
        // these values, so they must be set before it runs.
        this.leftPos = (this.f_96543_ - this.ImageWidth) / 2;
        this.topPos = (this.f_96544_ - this.ImageHight) / 2;

        if (this.f_96541_ == null) {
            return;
        }

        Level level = this.f_96541_.f_91073_;
        if (level == null) {
            return;
        }

        this.addWidgets();

        // Created after addWidgets so it receives the populated texture map.
        this.animator = new Animator(20, 26, 32, buttonTextures);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);

        // The background is drawn before super.m_88315_, so buttons render on top of it.
        pGuiGraphics.m_280411_(GUI_TEXTURE, this.leftPos, this.topPos, this.ImageWidth, this.ImageHight, 0, 0, 32, 32,
                32, 32);

        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);

        // Runs after the widgets render, so the animated icons cover the plain button faces.
        this.animator.renderTextures(pGuiGraphics, InterpolationType.EASE_IN_QUAD, true, 2);

        // Draws the hovered button's ability name in white, centred horizontally, 50 pixels below
        // the top of the background.
        for (Button button : this.buttonTextures.keySet()) {
            if (button.m_274382_()) {
                int centerX = leftPos + ImageWidth / 2;
                pGuiGraphics.m_280137_(this.f_96547_,
                        AbilityGetter.getAbilityDisplayName(buttonAbilities.get(button)),
                        centerX,
                        topPos + 50,
                        16777215);
            }
        }
    }
}
