// Stand-in for an entity renderer: records the entity drawn, where, and with which light.
package net.minecraft.client.renderer.entity;

import java.util.Locale;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import org.joml.Vector3f;

public class EntityRenderer<T extends Entity> {
    /**
     * This only records a line, while the game's renderer also draws the entity's name tag when it
     * should be shown.
     */
    public void render(T entity, float yRot, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        Vector3f at = poseStack.m_85850_().m_252922_().getTranslation(new Vector3f());
        RenderSystem.record(String.format(Locale.ROOT, "entity %s at (%.2f,%.2f,%.2f) camera-relative (%.2f,%.2f,%.2f) light %d",
                describe(entity), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), at.x, at.y, at.z, light));
    }

    protected String describe(T entity) { return entity.describe(); }
}
