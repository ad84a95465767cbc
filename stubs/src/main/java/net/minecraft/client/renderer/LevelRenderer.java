// Stand-in for the level renderer: ticks rain and renders every entity of the client level through the entity render dispatcher.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class LevelRenderer implements ResourceManagerReloadListener, AutoCloseable {
    private final EntityRenderDispatcher f_109463_;
    public int rainTicks;

    public LevelRenderer(EntityRenderDispatcher dispatcher) { this.f_109463_ = dispatcher; }

    /** tickRain: one client tick of rain (counted; the flat world has no rain to splash). */
    public void m_109693_(Camera camera) { rainTicks++; }

    /** renderEntity: draws one entity at its position relative to the camera. */
    public void m_109517_(Entity entity, double camX, double camY, double camZ, float partialTick, PoseStack poseStack, MultiBufferSource buffers) {
        f_109463_.m_114384_(entity, entity.m_20185_() - camX, entity.m_20186_() - camY, entity.m_20189_() - camZ,
                entity.m_146908_(), partialTick, poseStack, buffers, 15728880);
    }

    public void renderEntities(ClientLevel level, Camera camera, float partialTick, PoseStack poseStack, MultiBufferSource.BufferSource buffers) {
        Vec3 c = camera.m_90583_();
        for (Entity e : level.allEntities()) if (!e.removed) m_109517_(e, c.f_82479_, c.f_82480_, c.f_82481_, partialTick, poseStack, buffers);
        buffers.m_109911_();
    }

    @Override
    public void close() { }
}
