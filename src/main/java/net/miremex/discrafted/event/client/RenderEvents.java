/*
 * Client-side Forge-bus render hooks for the mod's abilities and effects. Arm rendering draws an
 * outsider mark whose texture changes while an ability is used. GUI overlay events drive screen
 * effects and hide the crosshair while the ability selector is open. Level-stage events toggle the
 * shared monochrome shader during time stop, pin two player values saved in lastX/lastY, and draw
 * nearby entities through blocks under dark vision.
 */
package net.miremex.discrafted.event.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.io.IOException;
import java.util.List;

import net.miremex.discrafted.effect.ModEffects;
import net.miremex.discrafted.gui.screen.AbilitySelectorScreen;
import net.miremex.discrafted.handler.AbilityHandler;
import net.miremex.discrafted.render.screenEffect.BlinkFlash;
import net.miremex.discrafted.render.screenEffect.DarkVision;
import net.miremex.discrafted.render.shader.Monochrome;
import net.miremex.discrafted.render.shader.ShaderProgram;
import net.miremex.discrafted.utils.Render;
import net.miremex.discrafted.utils.TimestopUtils;
import net.miremex.discrafted.utils.Utils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.joml.Quaternionf;

public class RenderEvents {

    @Mod.EventBusSubscriber(modid = "discrafted", value = Dist.CLIENT)
    public static class ClientRenderEvents {
        private static final ResourceLocation OUTSIDER_MARK_TEXTURE = new ResourceLocation("discrafted", "textures/layer/outsider_mark.png");
        private static final ResourceLocation OUTSIDER_MARK_ACTIVE_TEXTURE = new ResourceLocation("discrafted", "textures/layer/outsider_mark_active_e.png");

        @SubscribeEvent
        public static void onHandRender(RenderArmEvent event) {
            PoseStack poseStack = event.getPoseStack();
            MultiBufferSource bufferSource = event.getMultiBufferSource();
            // The texture is chosen on each arm render: the active variant while
            // AbilityHandler.isAbilityUsed() is true, the plain one otherwise.
            VertexConsumer vertexConsumer = AbilityHandler.isAbilityUsed() ?
                    bufferSource.m_6299_(RenderType.m_110473_(OUTSIDER_MARK_ACTIVE_TEXTURE)) :
                    bufferSource.m_6299_(RenderType.m_110473_(OUTSIDER_MARK_TEXTURE));

            poseStack.m_85836_();
            // Only the string "slim" from m_108564_ takes the first branch. Both branches apply
            // the same 0.45 scale and the same rotations and differ only in the offset: (-1.2,
            // 1.2, -0.13) for slim and (-1.4, 1.1, -0.23) for everything else.
            if (event.getPlayer().m_108564_().equals("slim")) {
                poseStack.m_85841_(0.45F, 0.45F, 0.45F);
                poseStack.m_252880_(-1.2F, 1.2F, -0.13F);

                Quaternionf rotationZ = Axis.f_252495_.m_252977_(155F);
                Quaternionf rotationY = Axis.f_252436_.m_252977_(95F);
                Quaternionf rotationX = Axis.f_252393_.m_252977_(20F);
                // Rotations are applied Z 155°, then Y 95°, then X 20°. Quaternion rotations do
                // not commute, so changing this order moves the mark.
                poseStack.m_252781_(rotationZ);
                poseStack.m_252781_(rotationY);
                poseStack.m_252781_(rotationX);
            } else {
                poseStack.m_85841_(0.45F, 0.45F, 0.45F);
                poseStack.m_252880_(-1.4F, 1.1F, -0.23F);

                Quaternionf rotationZ = Axis.f_252495_.m_252977_(155F);
                Quaternionf rotationY = Axis.f_252436_.m_252977_(95F);
                Quaternionf rotationX = Axis.f_252393_.m_252977_(20F);
                poseStack.m_252781_(rotationZ);
                poseStack.m_252781_(rotationY);
                poseStack.m_252781_(rotationX);
            }

            Render.renderFlatQuad(poseStack, vertexConsumer, 0xF000F0);
            poseStack.m_85849_();
        }

        @SubscribeEvent
        public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
            // No overlay is filtered, so both calls run after every overlay whose Post event
            // fires, not once per frame.
            BlinkFlash.renderFlash();
            DarkVision.renderEffect();
        }

        @SubscribeEvent
        public static void cancelCrosshairRender(RenderGuiOverlayEvent.Pre event) {
            // Only the vanilla crosshair is cancelled, and only while f_91080_ holds an
            // AbilitySelectorScreen, so the crosshair comes back once that screen is gone.
            if (event.getOverlay() == VanillaGuiOverlay.CROSSHAIR.type()) {
                if (Minecraft.m_91087_().f_91080_ instanceof AbilitySelectorScreen) {
                    event.setCanceled(true);
                }
            }
        }

        static ShaderProgram mono = new Monochrome();
        /**
         * Written by holdRotationWhenTimestop while out of time-stop range and read back while in
         * range. Both start at 0.0F until the first write.
         */
        static float lastX;
        static float lastY;

        @SubscribeEvent
        public static void onRenderWorld(RenderLevelStageEvent event) throws IOException {

            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null) {
                return;
            }

            // There is no stage check, so the shader is switched at every level render stage. The
            // time stopper gets it as well as any player in range of a stop.
            if (TimestopUtils.isTimeStopper(player) || TimestopUtils.isInRangeOfTimeStop(player, player.m_9236_())) {
                mono.enableShader(Minecraft.m_91087_().f_91063_);
            } else {
                mono.disableShader( Minecraft.m_91087_().f_91063_);
            }
        }
        /**
         * Runs on every render stage, not on ticks.
         */
        @SubscribeEvent
        public static void holdRotationWhenTimestop(RenderLevelStageEvent event){
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null){
                return;
            }
            // Unlike onRenderWorld, this checks only isInRangeOfTimeStop. While in range, the
            // values last recorded below are reapplied: lastY goes back through m_146922_ after
            // being read from m_146908_, and lastX goes through m_146926_ after being read from
            // m_146909_.
            if(TimestopUtils.isInRangeOfTimeStop(Minecraft.m_91087_().f_91074_, Minecraft.m_91087_().f_91074_.m_9236_())){
                player.m_146922_(lastY);
                player.m_146926_(lastX);
            }else {
                lastX = player.m_146909_();
                lastY = player.m_146908_();
            }
        }

        //Render nearby living entities through blocks while dark vision is active
        @SubscribeEvent
        public static void onRenderDarkVision(RenderLevelStageEvent event){

            // Limiting this to AFTER_SOLID_BLOCKS draws the entities once per frame instead of
            // once per stage.
            if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS){
                return;
            }
            Player player = Minecraft.m_91087_().f_91074_;
            if (player == null){
                return;
            }
            Level level = player.m_9236_();
            if (player.m_21023_(ModEffects.DARK_VISION.get())){
                // The range 10 is passed to Utils.getLivingEntitiesInRange. Each returned entity
                // is drawn with this event's pose stack and partial tick.
                List<LivingEntity> entities = Utils.getLivingEntitiesInRange(level, player, 10);

                for (LivingEntity entity : entities){
                    Render.renderEntityThroughBlocks(entity, event.getPoseStack(), event.getPartialTick());
                }
            }

        }
    }
}
