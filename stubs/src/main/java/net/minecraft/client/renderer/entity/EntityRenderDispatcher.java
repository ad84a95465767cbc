// Stand-in for the entity render dispatcher: players go to the renderer of their skin model, others to a plain one.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    public final Map<String, PlayerRenderer> playerRenderers = Map.of("default", new PlayerRenderer(false), "slim", new PlayerRenderer(true));
    private final EntityRenderer<Entity> plain = new EntityRenderer<>();

    /** render: the entity drawn at x, y, z relative to the camera. */
    public void m_114384_(Entity entity, double x, double y, double z, float yRot, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        if (entity instanceof AbstractClientPlayer p) playerRenderers.get(p.m_108564_()).render(p, yRot, partialTick, poseStack, buffers, light);
        else plain.render(entity, yRot, partialTick, poseStack, buffers, light);
        poseStack.m_85849_();
    }
}
