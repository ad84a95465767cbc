// Stand-in for the player renderer: one per skin model ("default" or "slim").
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * Starts with no layers, unlike the game's constructor, which adds armour, held-item, cape and
     * other layers.
     */
    public PlayerRenderer(boolean slim) { super(new PlayerModel<>(slim)); }

    @Override
    protected String describe(AbstractClientPlayer player) {
        return "player " + player.m_7755_().getString() + " (" + player.m_108564_() + ")" + (player.m_20145_() ? " invisible" : "");
    }

    public void renderRightHand(PoseStack poseStack, MultiBufferSource buffers, int light, AbstractClientPlayer player) {
        RenderSystem.record("first-person right arm " + describe(player) + " light " + light);
    }
}
