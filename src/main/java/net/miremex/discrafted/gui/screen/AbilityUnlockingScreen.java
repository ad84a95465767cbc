/*
 * Lets the player unlock and level up abilities. On init, the screen builds a button for each
 * ability id of the current tab, always tab 0, in a grid, and gives their textures to an Animator.
 * Clicking a button stores its id in abilityID, and each frame abilityID is also taken from the
 * focused button. The render pass refreshes the locked or unlocked textures from ClientAbilityData
 * every frame, then draws the menu, icons and tooltips. When a button is focused, it also draws a
 * details panel with the name, description, rune price and level. Pressing Enter sends an unlock
 * or level-up request for abilityID, depending on whether that ability is already unlocked.
 */
package net.miremex.discrafted.gui.screen;

import static org.lwjgl.glfw.GLFW.GLFW_KEY_ENTER;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miremex.discrafted.ability.AbilityGetter;
import net.miremex.discrafted.clientData.ClientAbilityData;
import net.miremex.discrafted.gui.animator.Animator;
import net.miremex.discrafted.gui.animator.InterpolationType;
import net.miremex.discrafted.item.ModItems;
import net.miremex.discrafted.network.ModNetwork;
import net.miremex.discrafted.network.packet.C2S.AbilityLevelUpPacketC2S;
import net.miremex.discrafted.network.packet.C2S.UnlockedAbilityAddPacketC2S;
import net.miremex.discrafted.utils.InventoryUtils;
import net.miremex.discrafted.utils.Utils;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AbilityUnlockingScreen extends Screen {
    private static final Component TITLE = Component.m_237115_("gui.discrafted.power_selector_screen");
    private static final Component TOOLTIP_UNLOCK = Component.m_237115_("tooltip.discrafted.ability_unlock");
    private static final ResourceLocation MENU_TEXTURE = new ResourceLocation("discrafted",
            "textures/gui/ability_menu.png");

    private final int ImageWidth;
    private final int ImageHight;

    /**
     * Fixed ability ids for each tab, six per tab; tabIDs maps tab indices 0 to 2 onto these
     * lists.
     */
    private final List<Integer> abilitiesTab1 = List.of(0, 1, 2, 3, 4, 5);
    private final List<Integer> abilitiesTab2 = List.of(6, 7, 8, 9, 10, 11);
    private final List<Integer> abilitiesTab3 = List.of(12, 13, 14, 15, 16, 17);

    private final Map<Integer, List<Integer>> tabIDs = new HashMap<>();

    private final Map<Button, ResourceLocation> buttonTextures = new HashMap<>();
    /**
     * Keyed by ability id, with the button as value; button-to-id lookups go through Utils.getKey.
     */
    private final Map<Integer, Button> buttonAbilities = new HashMap<>();

    private final int textureSize = 21;

    private int leftPos;
    private int topPos;

    private int buttonsX;
    private int buttonsY;

    private int tabIndex;

    /**
     * Shared by clicks, the per-frame focus check, drawDetails and the Enter handler. It stays 0
     * until a button is clicked or focused.
     */
    private int abilityID;

    private Animator animator;

    private Player player;

    public AbilityUnlockingScreen() {
        super(TITLE);

        this.ImageHight = 150;
        this.ImageWidth = 250;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // All three maps are cleared so a repeated init does not keep buttons and textures from an
        // earlier pass.
        this.buttonTextures.clear();
        this.tabIDs.clear();
        this.buttonAbilities.clear();

        this.leftPos = (this.f_96543_ - this.ImageWidth) / 2;
        this.topPos = (this.f_96544_ - this.ImageHight) / 2;

        // Origin of the button grid, 10 pixels in from the left and 71 pixels down from the top of
        // the menu image.
        this.buttonsX = this.leftPos + 10;
        this.buttonsY = this.topPos + 71;

        this.tabIndex = 0;

        if (this.f_96541_ == null) {
            return;
        }

        Level level = this.f_96541_.f_91073_;
        if (level == null) {
            return;
        }

        this.player = this.f_96541_.f_91074_;
        if (this.player == null) {
            return;
        }

        // Tabs are registered only after the client, level and player checks pass, so an early
        // return leaves tabIDs empty and no buttons are built.
        this.tabIDs.put(0, this.abilitiesTab1);
        this.tabIDs.put(1, this.abilitiesTab2);
        this.tabIDs.put(2, this.abilitiesTab3);

        this.addWidgets();

        // Built after addWidgets so the Animator receives the filled texture map.
        this.animator = new Animator(20, textureSize, textureSize + 6, buttonTextures);
    }

    private void addWidgets() {
        int offsetX = 9;
        int offsetY = 0;

        // Builds nothing when the current tab index has no list.
        if (this.tabIDs.get(this.tabIndex) == null)
            return;

        for (int id : this.tabIDs.get(this.tabIndex)) {
            Button generated_button = this.m_142416_((Button.m_253074_(Component.m_237119_(),
                    button -> this.abilityID = id)).m_252987_(buttonsX + offsetX, buttonsY + offsetY, textureSize,
                            textureSize).m_253136_());

            // The texture name is the ability's standard name, with "_locked" appended when
            // ClientAbilityData reports the ability as not unlocked.
            buttonTextures.put(generated_button, ClientAbilityData.checkUnlocked(id)
                    ? new ResourceLocation("discrafted",
                            "textures/gui/button/" + AbilityGetter.getAbilityStandartName(id) + ".png")
                    : new ResourceLocation("discrafted",
                            "textures/gui/button/" + AbilityGetter.getAbilityStandartName(id) + "_locked.png"));
            buttonAbilities.put(id, generated_button);
            // Buttons are spaced 30 pixels apart, which leaves 9 pixels between the 21-pixel
            // icons.
            offsetX += 30;

            // Second row starts after the third ability
            if (id == 2) {
                offsetY = 30;
                offsetX = 9;
            }
        }
    }

    /**
     * Returns an empty string for a null button or one not found in buttonAbilities; otherwise
     * returns the translated text under "description.discrafted." plus the ability's standard
     * name.
     */
    private String getAbilityDescription(Button button) {
        if (button == null) {
            return "";
        }
        if (Utils.getKey(buttonAbilities, button) == null) {
            return "";
        }
        int id = Utils.getKey(buttonAbilities, button);
        return Component.m_237115_("description.discrafted."
                + AbilityGetter.getAbilityStandartName(id)).getString();
    }

    private String getTabName(int tabIndex) {
        return switch (tabIndex) {
            case 0 -> Component.m_237115_("tab.discrafted.corvo").getString();
            case 1 -> Component.m_237115_("tab.discrafted.emily").getString();
            case 2 -> Component.m_237115_("tab.discrafted.lurk").getString();
            default -> "Unknown :(";
        };
    }

    private void renderButtonTooltip(GuiGraphics pGuiGraphics, Button button, String tooltipText, int mouseX,
            int mouseY) {
        // The tooltip is drawn only while the mouse is over this button.
        if (button.m_274382_()) {
            pGuiGraphics.m_280557_(this.f_96547_, Component.m_237113_(tooltipText), mouseX, mouseY);
        }
    }

    private void drawDetails(GuiGraphics pGuiGraphics, Button selectedButton) {

        int panelWidth = 100;
        int panelHeight = 125;
        // The 100x125 panel sits 20 pixels in from the right edge of the 250-pixel menu, so panelX
        // = leftPos + 130.
        int panelX = leftPos + ImageWidth - panelWidth - 20;
        int panelY = topPos + 12;

        // ARGB colour: alpha 0x88 gives a semi-transparent black backing.
        int backgroundColor = 0x88000000;
        pGuiGraphics.m_280509_(panelX, panelY, panelX + panelWidth, panelY + panelHeight, backgroundColor);

        if (selectedButton != null && buttonTextures.containsKey(selectedButton)) {
            ResourceLocation texture = buttonTextures.get(selectedButton);

            int textureSize = 48;
            // Centres the 48-pixel icon in the panel: (100 - 48) / 2 = 26 pixels from its left
            // edge. The icon is whichever locked or unlocked texture is currently mapped to the
            // button.
            int textureX = panelX + (panelWidth - textureSize) / 2;
            int textureY = panelY + 10;

            pGuiGraphics.m_280163_(texture, textureX, textureY, 0, 0, textureSize, textureSize, textureSize, textureSize);
        }

        int labelY = panelY + 63;
        int labelX = panelX + panelWidth / 2;

        pGuiGraphics.m_280137_(this.f_96547_, AbilityGetter.getAbilityDisplayName(abilityID), labelX, labelY,
                16777215);

        int textX = panelX + 6;
        int textY = labelY + 15;
        int maxTextWidth = panelWidth - 8;
        float scale = 0.85f;

        animator.drawWrappedText(pGuiGraphics, this.f_96547_, getAbilityDescription(selectedButton), textX, textY,
                maxTextWidth, 16777215, scale);

        int priceX = panelX + panelWidth - 24;
        int priceY = panelY + panelHeight - 12;

        // The rune price is shown only while the ability's level differs from its maximum. It is
        // white if the player's inventory passes the rune check for that price, and dark red
        // (0x941B1B) if not.
        if (AbilityGetter.getAbilityMaxLevel(abilityID) != ClientAbilityData.getLevel(abilityID)) {
            pGuiGraphics.m_280203_(ModItems.RUNE.get().m_7968_(), priceX + 7, priceY - 6);
            pGuiGraphics.m_280488_(this.f_96547_, String.valueOf(AbilityGetter.getAbilityPrice(abilityID)), priceX,
                    priceY,
                    InventoryUtils.checkForItem(player, ModItems.RUNE.get(), AbilityGetter.getAbilityPrice(abilityID))
                            ? 16777215
                            : 0x941B1B);
        }

        int levelX = panelX + panelWidth - 10;
        int levelY = panelY + 4;

        // The level figure is shown only for unlocked abilities, with "MAX" replacing the number
        // at maximum level.
        if (ClientAbilityData.checkUnlocked(abilityID)) {
            if (ClientAbilityData.getLevel(abilityID) != AbilityGetter.getAbilityMaxLevel(abilityID)) {
                pGuiGraphics.m_280137_(this.f_96547_, String.valueOf(ClientAbilityData.getLevel(abilityID)), levelX,
                        levelY,
                        16777215);
            } else {
                pGuiGraphics.m_280137_(this.f_96547_, "MAX", levelX, levelY, 16777215);
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);

        // Refreshed every frame so an unlock confirmed through ClientAbilityData switches the icon
        // without re-initialising the screen.
        updateButtonTextures();

        // Widgets render first and the menu image is drawn over them, so the Animator call below
        // is what makes the icons visible above the menu.
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);

        pGuiGraphics.m_280163_(MENU_TEXTURE, this.leftPos, this.topPos, 0, 0, this.ImageWidth, this.ImageHight,
                this.ImageWidth,
                this.ImageHight);

        // The heading always shows tab 0's name, matching the reset of tabIndex in init.
        pGuiGraphics.m_280137_(this.f_96547_, getTabName(0), this.leftPos + 60,
                this.buttonsY - 13, 16777215);

        this.animator.renderTextures(pGuiGraphics, InterpolationType.EASE_IN_QUAD, true, 1);

        // Every button receives the same unlock tooltip, and renderButtonTooltip shows it only for
        // the hovered one.
        for (Button button : this.buttonTextures.keySet()) {
            renderButtonTooltip(pGuiGraphics, button, TOOLTIP_UNLOCK.getString(), pMouseX, pMouseY);
        }

        // The details panel follows the element returned by m_7222_, not the mouse. It appears
        // only when that element is a Button, and abilityID is updated only when that button is
        // one of this screen's ability buttons.
        Button selectedButton = this.m_7222_() instanceof Button button ? button : null;

        if (Utils.getKey(buttonAbilities, selectedButton) != null)
            this.abilityID = Utils.getKey(buttonAbilities, selectedButton);
        if (selectedButton != null)
            drawDetails(pGuiGraphics, selectedButton);
    }

    private void updateButtonTextures() {
        for (Button button : this.buttonTextures.keySet()) {
            // Both texture names are built for each button, and the unlock state then picks one,
            // mirroring the choice made in addWidgets.
            ResourceLocation locked = new ResourceLocation("discrafted",
                    "textures/gui/button/" + AbilityGetter.getAbilityStandartName(Utils.getKey(buttonAbilities, button))
                            + "_locked.png");
            ResourceLocation unlocked = new ResourceLocation("discrafted",
                    "textures/gui/button/" + AbilityGetter.getAbilityStandartName(Utils.getKey(buttonAbilities, button))
                            + ".png");
            int id = Utils.getKey(buttonAbilities, button);
            // replace only changes existing entries, so the set of buttons the Animator iterates
            // stays the same.
            buttonTextures.replace(button, ClientAbilityData.checkUnlocked(id) ? unlocked : locked);
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter is consumed here and never reaches the superclass key handling.
        if (keyCode == GLFW_KEY_ENTER) {
            handleAbilityUpgrade();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * An ability not yet unlocked gets an unlock request, and an unlocked one gets a level-up
     * request; both carry the current abilityID.
     */
    private void handleAbilityUpgrade() {
        if (!ClientAbilityData.checkUnlocked(abilityID)) {
            ModNetwork.sendToServer(new UnlockedAbilityAddPacketC2S(abilityID));
        } else {
            ModNetwork.sendToServer(new AbilityLevelUpPacketC2S(abilityID));
        }
    }
}
