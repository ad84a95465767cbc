// Stand-in for a living entity renderer: a model plus layers drawn over it, turned to the entity's body rotation.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, M> extends EntityRenderer<T> {
    public final M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(M model) { this.model = model; }

    public boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); } // addLayer

    @Override
    public void render(T entity, float yRot, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        super.render(entity, yRot, partialTick, poseStack, buffers, light);
        poseStack.m_85836_();
        // Model space: turned to the body, x and y mirrored, y down from 1.5 blocks above the feet.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180 - yRot));
        poseStack.m_85841_(-1, -1, 1);
        poseStack.m_252880_(0, -1.501f, 0);
        for (RenderLayer<T, M> layer : layers)
            layer.m_6494_(poseStack, buffers, light, entity, 0, 0, partialTick, partialTick, 0, entity.m_146909_());
        poseStack.m_85849_();
    }
}
