// Stand-in for a render layer: drawn by its parent renderer after the model, with the parent's model.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

public abstract class RenderLayer<T extends LivingEntity, M> {
    private final LivingEntityRenderer<T, M> parent;

    public RenderLayer(LivingEntityRenderer<T, M> parent) { this.parent = parent; }

    public M m_117386_() { return parent.model; } // getParentModel

    public abstract void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int light, T entity, float limbSwing, // render
            float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch);
}
