/*
 * Client screen for picking an ability: a 135 by 134 panel at leftPos/topPos, eight 23-pixel
 * buttons at fixed offsets from that corner, a 21-pixel icon on each, and a title for any button
 * whose m_274382_ is true. m_7856_ computes the corner and the title anchor, then creates the
 * buttons only when f_96541_ and its f_91073_ are present. renderButtons and handleButtonHover
 * read those button fields. Four press handlers send AbilitySwitchPacketC2S with indices 0 to 3
 * and call m_91152_(null), and the other four buttons send nothing.
 */
package net.miremex.discrafted.screen;

import net.miremex.discrafted.network.ModNetwork;
import net.miremex.discrafted.network.packet.AbilitySwitchPacketC2S;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.jetbrains.annotations.NotNull;

public class PowerSelectorScreen extends Screen {
    /**
     * Each title is a Component built with m_237115_ from a discrafted key. handleButtonHover
     * draws BLINK, WINDBLAST and SWARM for their own buttons and LOCKED for the five locked
     * buttons.
     */
    private static final Component TITLE =
            Component.m_237115_("gui.discrafted.power_selector_screen");

    private static final Component BLINK_TITLE =
            Component.m_237115_("ability.discrafted.blink_title");
    private static final Component WINDBLAST_TITLE =
            Component.m_237115_("ability.discrafted.windblast_title");
    private static final Component SWARM_TITLE =
            Component.m_237115_("ability.discrafted.swarm_title");
    private static final Component LOCKED_TITLE =
            Component.m_237115_("ability.discrafted.locked_title");

    private static final ResourceLocation BLINK_TEXTURE =
            new ResourceLocation("discrafted", "textures/button/blink_button.png");
    private static final ResourceLocation WINDBLAST_TEXTURE =
            new ResourceLocation("discrafted", "textures/button/windblast_button.png");
    private static final ResourceLocation SWARM_TEXTURE =
            new ResourceLocation("discrafted", "textures/button/swarm_button.png");
    private static final ResourceLocation LOCKED_TEXTURE =
            new ResourceLocation("discrafted", "textures/button/locked_button.png");

    private static final ResourceLocation GUI_TEXTURE =
            new ResourceLocation("discrafted","textures/gui/power_selector_gui.png");

    /**
     * The panel size is fixed at 135 by 134 in the constructor. leftPos and topPos hold the
     * panel's top-left corner, and abilityTitleWidth and abilityTitleHeight hold the point where
     * titles are drawn; m_7856_ sets all four.
     */
    private final int ImageWidth, ImageHight;
    private int abilityTitleWidth, abilityTitleHeight, leftPos, topPos;
    /**
     * Two smaller than the 23-pixel buttons, so an icon placed one in from a button's corner
     * leaves one on each side: 1 + 21 + 1 = 23.
     */
    private final int icon_size = 21;

    /**
     * locked1 is bound to visionButtonPress and sends index 3, while locked2 to locked5 are bound
     * to lockedButtonPress.
     */
    private Button blink_button, windblast_button, swarm_button,
            locked1, locked2, locked3, locked4, locked5;

    public PowerSelectorScreen() {
        super(TITLE);
        ImageWidth = 135;
        ImageHight = 134;
    }

    /**
     * Every position is an offset from leftPos and topPos, so this must run after m_7856_ sets
     * them. Each button is 23 by 23 with an empty label, and the value m_142416_ returns is kept
     * for drawing and hover checks. For example, blink_button at x offset 56 spans 56 to 79, near
     * the panel's middle at 67.
     */
    private void addWidgets() {
        this.blink_button = this.m_142416_(
                Button.m_253074_(Component.m_237119_(), this::blinkButtonPress)
                        .m_252987_(this.leftPos + 56, this.topPos + 8, 23, 23)
                        .m_253136_());
        this.windblast_button = this.m_142416_(
                Button.m_253074_(Component.m_237119_(), this::windblastButtonPress)
                        .m_252987_(this.leftPos + 87, this.topPos + 22, 23, 23)
                        .m_253136_());
        this.swarm_button = this.m_142416_(
                Button.m_253074_(Component.m_237119_(), this::swarmButtonPress)
                        .m_252987_(this.leftPos + 25, this.topPos + 22, 23, 23)
                        .m_253136_());
        this.locked1 = this.m_142416_(
                Button.m_253074_(Component.m_237119_(), this::visionButtonPress)
                        .m_252987_(this.leftPos + 8, this.topPos + 53, 23, 23)
                        .m_253136_());
        this.locked2 = this.m_142416_(
                Button.m_253074_(Component.m_237119_(), this::lockedButtonPress)
                        .m_252987_(this.leftPos + 104, this.topPos + 53, 23, 23)
                        .m_253136_());
        this.locked3 = this.m_142416_(
                Button.m_253074_(Component.m_237119_(), this::lockedButtonPress)
                        .m_252987_(this.leftPos + 89, this.topPos + 84, 23, 23)
                        .m_253136_());
        this.locked4 = this.m_142416_(
                Button.m_253074_(Component.m_237119_(), this::lockedButtonPress)
                        .m_252987_(this.leftPos + 23, this.topPos + 84, 23, 23)
                        .m_253136_());
        this.locked5 = this.m_142416_(
                Button.m_253074_(Component.m_237119_(), this::lockedButtonPress)
                        .m_252987_(this.leftPos + 54, this.topPos + 100, 23, 23)
                        .m_253136_());
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Takes half the spare room on each axis, rounded down by integer division: with f_96543_
        // at 427 and ImageWidth 135, leftPos is (427 - 135) / 2 = 146.
        this.leftPos = (this.f_96543_ - this.ImageWidth) / 2;
        this.topPos = (this.f_96544_ - this.ImageHight) / 2;

        // The anchor is the panel's horizontal middle and 15 above its vertical middle: with
        // leftPos 146 it is 146 + 135 / 2 = 213, and its height is topPos + 67 - 15 = topPos + 52.
        this.abilityTitleWidth = this.leftPos + ImageWidth / 2;
        this.abilityTitleHeight = this.topPos + ImageHight / 2 - 15;

        // addWidgets runs only if both checks pass; otherwise every button field stays unassigned.
        if (this.f_96541_ == null){
            return;
        }
        if (this.f_96541_.f_91073_ == null){
            return;
        }

        addWidgets();
    }

    /**
     * Each check is separate, so every button reporting true on m_274382_ draws its title at the
     * same anchor, all with the same 16121850 value.
     */
    private void handleButtonHover(GuiGraphics pGuiGraphics) {
        if(this.blink_button.m_274382_()) {
            pGuiGraphics.m_280653_(
                    this.f_96547_,
                    BLINK_TITLE,
                    this.abilityTitleWidth,
                    this.abilityTitleHeight,
                    16121850);
        }

        if(this.windblast_button.m_274382_()) {
            pGuiGraphics.m_280653_(
                    this.f_96547_,
                    WINDBLAST_TITLE,
                    this.abilityTitleWidth,
                    this.abilityTitleHeight,
                    16121850);
        }

        if(this.swarm_button.m_274382_()) {
            pGuiGraphics.m_280653_(
                    this.f_96547_,
                    SWARM_TITLE,
                    this.abilityTitleWidth,
                    this.abilityTitleHeight,
                    16121850);
        }

        // A single title covers all five locked buttons, so locked1 shows LOCKED_TITLE even though
        // its press selects index 3.
        if (this.locked1.m_274382_() || this.locked2.m_274382_() || this.locked3.m_274382_() ||
                this.locked4.m_274382_() || this.locked5.m_274382_()){
            pGuiGraphics.m_280653_(
                    this.f_96547_,
                    LOCKED_TITLE,
                    this.abilityTitleWidth,
                    this.abilityTitleHeight,
                    16121850);
        }

    }

    /**
     * Each icon is drawn at the button's m_252754_ and m_252907_ plus one, with icon_size for
     * every size argument, so it sits inside the button's border.
     */
    private void renderButtons(GuiGraphics pGuiGraphics) {
        pGuiGraphics.m_280163_(
                BLINK_TEXTURE,
                this.blink_button.m_252754_() + 1,
                this.blink_button.m_252907_() + 1,
                0, 0,
                icon_size, icon_size, icon_size, icon_size);

        pGuiGraphics.m_280163_(
                WINDBLAST_TEXTURE,
                this.windblast_button.m_252754_() + 1,
                this.windblast_button.m_252907_() + 1,
                0, 0,
                icon_size, icon_size, icon_size, icon_size);

        pGuiGraphics.m_280163_(
                SWARM_TEXTURE,
                this.swarm_button.m_252754_() + 1,
                this.swarm_button.m_252907_() + 1,
                0, 0,
                icon_size, icon_size, icon_size, icon_size);

        pGuiGraphics.m_280163_(
                LOCKED_TEXTURE,
                this.locked1.m_252754_() + 1,
                this.locked1.m_252907_() + 1,
                0, 0,
                icon_size, icon_size, icon_size, icon_size);
        pGuiGraphics.m_280163_(
                LOCKED_TEXTURE,
                this.locked2.m_252754_() + 1,
                this.locked2.m_252907_() + 1,
                0, 0,
                icon_size, icon_size, icon_size, icon_size);
        pGuiGraphics.m_280163_(
                LOCKED_TEXTURE,
                this.locked3.m_252754_() + 1,
                this.locked3.m_252907_() + 1,
                0, 0,
                icon_size, icon_size, icon_size, icon_size);
        pGuiGraphics.m_280163_(
                LOCKED_TEXTURE,
                this.locked4.m_252754_() + 1,
                this.locked4.m_252907_() + 1,
                0, 0,
                icon_size, icon_size, icon_size, icon_size);
        pGuiGraphics.m_280163_(
                LOCKED_TEXTURE,
                this.locked5.m_252754_() + 1,
                this.locked5.m_252907_() + 1,
                0, 0,
                icon_size, icon_size, icon_size, icon_size);
    }

    /**
     * The steps run in this order so that later ones draw over earlier ones: m_280273_ and the
     * superclass first, then the panel texture, then the icons, and the titles last.
     */
    @Override
    public void m_88315_(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);

        pGuiGraphics.m_280163_(
                GUI_TEXTURE,
                this.leftPos, this.topPos,
                0, 0,
                ImageWidth, ImageHight, ImageWidth, ImageHight);

        renderButtons(pGuiGraphics);

        handleButtonHover(pGuiGraphics);
    }

    /**
     * Sends index 0, which the server applies to the sender's ability capability and syncs back,
     * then calls m_91152_(null). DistExecutor runs that inner lambda only on the client
     * distribution.
     */
    private void blinkButtonPress(Button button) {
        button.f_93623_ = true;
        ModNetwork.sendToServer(new AbilitySwitchPacketC2S(0));
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Minecraft.m_91087_().m_91152_(null));
    }

    /**
     * Same steps as blinkButtonPress, with index 1.
     */
    private void windblastButtonPress(Button button) {
        button.f_93623_ = true;
        ModNetwork.sendToServer(new AbilitySwitchPacketC2S(1));
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Minecraft.m_91087_().m_91152_(null));
    }

    /**
     * Same steps, with index 2.
     */
    private void swarmButtonPress(Button button) {
        button.f_93623_ = true;
        ModNetwork.sendToServer(new AbilitySwitchPacketC2S(2));
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Minecraft.m_91087_().m_91152_(null));
    }

    /**
     * Bound to locked1 and follows the same steps with index 3, which the server passes to
     * setSelected like any other index.
     */
    private void visionButtonPress(Button button) {
        button.f_93623_ = true;
        ModNetwork.sendToServer(new AbilitySwitchPacketC2S(3));
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Minecraft.m_91087_().m_91152_(null));
    }

    /**
     * Shared by locked2 to locked5: it sends no packet and makes no m_91152_ call, and only sets
     * f_93623_ to false on the pressed button.
     */
    private void lockedButtonPress(Button button) {
        button.f_93623_ = false;
    }
}
