/*
 * Registers the mod's client-side resources on the mod event bus at startup: four key mappings
 * from KeyBinding, the mana HUD overlay, an OutsiderMarkLayer on each player skin renderer, and
 * sprite-set particle providers for six particle types. Each handler only passes objects to its
 * registration event, while KeyBinding, ManaHudOverlay and ModParticles hold the objects
 * themselves. The particle handler calls get() on each ModParticles entry, so those types must
 * already be registered when it fires.
 */
package net.miremex.discrafted.event.client;

import net.miremex.discrafted.gui.overlay.ManaHudOverlay;
import net.miremex.discrafted.particle.Blink.BlinkFire;
import net.miremex.discrafted.particle.Blink.BlinkFloor;
import net.miremex.discrafted.particle.Blink.BlinkFog;
import net.miremex.discrafted.particle.Blink.BlinkMarker;
import net.miremex.discrafted.particle.ModParticles;
import net.miremex.discrafted.particle.Windblast.WindblastImpact;
import net.miremex.discrafted.render.layer.outsider_mark.OutsiderMarkLayer;
import net.miremex.discrafted.utils.KeyBinding;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ModBusEvents {
    @Mod.EventBusSubscriber(modid = "discrafted", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModBusEvents{

        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(KeyBinding.CHANGING_KEY);
            event.register(KeyBinding.USE_KEY);
            event.register(KeyBinding.CANCEL_KEY);
            event.register(KeyBinding.UPGRADE_KEY);
        }

        @SubscribeEvent
        public static void registerOverlays(RegisterGuiOverlaysEvent event){
            // Registered with the id "mana" in the mod namespace. registerAboveAll places it above
            // all the other overlays.
            event.registerAboveAll("mana", ManaHudOverlay.HUD_MANA);
        }



        @SubscribeEvent
        public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
                // getSkins gives one name per player model, such as the default and slim models,
                // and each name has its own renderer. The instanceof check skips any renderer that
                // is not a PlayerRenderer. Each PlayerRenderer gets a fresh OutsiderMarkLayer,
                // built around that renderer and passed to m_115326_.
                for (String skinType : event.getSkins()) {
                    LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer = event.getSkin(skinType);
                    if (renderer instanceof PlayerRenderer playerRenderer) {
                        playerRenderer.m_115326_(new OutsiderMarkLayer(renderer));
                    }
                }
            }

        @SubscribeEvent
        public static void onParticleProviderRegister(RegisterParticleProvidersEvent event){
            event.registerSpriteSet(ModParticles.WINDBLAST_IMPACT.get(), WindblastImpact.Provider::new);
            event.registerSpriteSet(ModParticles.BLINK_FOG.get(), BlinkFog.Provider::new);
            event.registerSpriteSet(ModParticles.BLINK_FIRE.get(), BlinkFire.Provider::new);
            event.registerSpriteSet(ModParticles.BLINK_MARKER.get(), BlinkMarker.Provider::new);
            // BLINK_MARKER_UP reuses BlinkMarker.Provider, so both marker types use the same
            // particle class, each with its own sprite set.
            event.registerSpriteSet(ModParticles.BLINK_MARKER_UP.get(), BlinkMarker.Provider::new);
            event.registerSpriteSet(ModParticles.BLINK_FLOOR.get(), BlinkFloor.Provider::new);


        }

    }
}
