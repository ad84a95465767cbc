/*
 * Changes client rendering around a time stop, using the Player read from f_91074_ on the
 * Minecraft instance returned by m_91087_. Rain ticking is skipped while that player is in range
 * of a time stop. Any entity that is a time stopper is not drawn unless the viewing player is one
 * too.
 */
package net.miremex.discrafted.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.miremex.discrafted.utils.TimestopUtils;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin implements ResourceManagerReloadListener, AutoCloseable {
    @Shadow @Final private EntityRenderDispatcher f_109463_;

    @Inject(at = @At("HEAD"), method = "tickRain", cancellable = true)
    private void cancelRainTickWhenTimestop(Camera pCamera, CallbackInfo ci) {
        Player player = Minecraft.m_91087_().f_91074_;

        // The player is null when no world is loaded; returning without cancelling lets the
        // vanilla method run.
        if (player == null) {
            return;
        }

        if (TimestopUtils.isInRangeOfTimeStop(player, player.m_9236_())) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "renderEntity", cancellable = true)
    private void renderEntity(Entity pEntity, double pCamX, double pCamY, double pCamZ, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBufferSource, CallbackInfo ci) {
        Player player = Minecraft.m_91087_().f_91074_;

        if (player == null) {
            return;
        }

        // Example: with a time stopper and a bystander, the bystander's client skips drawing the
        // stopper, while the stopper's own client still draws itself.
        if (TimestopUtils.isTimeStopper(pEntity) && !TimestopUtils.isTimeStopper(player)) {
            ci.cancel();
        }
    }
}
