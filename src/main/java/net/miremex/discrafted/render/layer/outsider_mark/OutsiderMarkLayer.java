/*
 * Draws a textured square mark on a player's arm as an extra layer of the player renderer. The
 * per-frame layer callback hands off to renderThirdPerson, which stops early for invisible
 * players. Otherwise it moves the pose onto the model's arm part, offsets and rotates it by arm
 * type, and emits one quad through Render.renderFlatQuad using OUTSIDER_MARK_TEXTURE.
 */
package net.miremex.discrafted.render.layer.outsider_mark;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.miremex.discrafted.utils.Render;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class OutsiderMarkLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private static final ResourceLocation OUTSIDER_MARK_TEXTURE = new ResourceLocation("discrafted", "textures/layer/outsider_mark.png");
    private static final ResourceLocation OUTSIDER_MARK_ACTIVE_TEXTURE = new ResourceLocation("discrafted", "textures/layer/outsider_mark_active_e.png");

    public OutsiderMarkLayer(LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> pRenderer) {
        super(pRenderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Render in third person
        renderThirdPerson(poseStack, bufferSource, packedLight, player);
    }

    private void renderThirdPerson(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AbstractClientPlayer player) {
        // Check if player should have the mark
        if (!shouldRenderMark(player)) {
            return;
        }

        poseStack.m_85836_();

        // Get player model
        PlayerModel<AbstractClientPlayer> model = m_117386_();

        // Transform to right arm position
        model.f_102811_.m_104299_(poseStack);

        // Adjust position based on player model type (Steve vs Alex)
        if (player.m_108564_().equals("slim")) {
            // Alex model (smaller arms)
            poseStack.m_85837_(-0.02, 0.5, 0.85 - model.f_102811_.f_233555_);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
            poseStack.m_85841_(0.4f , 0.4f, 0.4f);
        } else {
            // Steve model (normal arms)
            poseStack.m_85837_(-0.05, 0.48f, 0.85 - model.f_102811_.f_233555_);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
        }

        // Render the mark
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110473_(OUTSIDER_MARK_TEXTURE));
        // The quad is written under the current pose and gets the packedLight passed into the
        // layer, so the mark takes the same light value as the player.
        Render.renderFlatQuad( poseStack, vertexConsumer, packedLight);

        poseStack.m_85849_();
    }

    /**
     * Returns true for every player except those the check below rejects, so visibility is the
     * only filter.
     */
    private boolean shouldRenderMark(AbstractClientPlayer player) {
        // Skip invisible players
        if (player.m_20145_()) {
            return false;
        }

        return true;
    }
}
