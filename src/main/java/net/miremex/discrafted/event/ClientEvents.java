/*
 * Client-side handlers for key input and startup registration. ClientModBusEvents registers the
 * two key mappings and the mana overlay. ClientForgeEvents reacts to key events: it opens
 * PowerSelectorScreen on CHANGING_KEY, runs hold for the selected ability while USE_KEY is down,
 * then sends AbilityUsePacketC2S once on release. The usewasHeld flag carries the held state
 * between key events.
 */
package net.miremex.discrafted.event;

import net.miremex.discrafted.capability.ability.PlayerAbilityProvider;
import net.miremex.discrafted.client.ClientAbilityData;
import net.miremex.discrafted.client.ManaHudOverlay;
import net.miremex.discrafted.item.Abilities.Blink;
import net.miremex.discrafted.item.Abilities.Devouring_swarm;
import net.miremex.discrafted.network.ModNetwork;
import net.miremex.discrafted.network.packet.C2S.AbilityUsePacketC2S;
import net.miremex.discrafted.screen.PowerSelectorScreen;
import net.miremex.discrafted.utils.KeyBinding;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;

public class ClientEvents {
    public static class ClientForgeEvents {

        /**
         * Shared across key events; true from the first press of USE_KEY until the release that
         * sends the packet.
         */
        static boolean usewasHeld = false;

        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event){
            LivingEntity player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                Level level = player.m_9236_();
                if (KeyBinding.CHANGING_KEY.m_90859_()) {
                    DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                        Minecraft.m_91087_().m_91152_(new PowerSelectorScreen());
                    });
                }
                // While the use key is held, the selected ability charges client-side
                if (KeyBinding.USE_KEY.m_90857_() || usewasHeld) {
                    usewasHeld = true;
                    // The ability name comes from ClientAbilityData, not from the capability; the
                    // capability only gates whether hold runs. Names other than Blink and
                    // Devouring swarm do nothing while held but still send the packet on release.
                    player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(each -> {
                        String selected = ClientAbilityData.getPlayerAbility();
                        switch (selected) {
                            case "Blink" -> Blink.hold(level, player);
                            case "Devouring swarm" -> Devouring_swarm.hold(level, player);
                        }
                    });
                }
                // On release, the server is asked to perform the ability
                if (!KeyBinding.USE_KEY.m_90857_() && usewasHeld) {
                    ModNetwork.sendToServer(new AbilityUsePacketC2S());
                    usewasHeld = false;
                }
            }
        }
    }
    public static class ClientModBusEvents{
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event){
            event.register(KeyBinding.CHANGING_KEY);
            event.register(KeyBinding.USE_KEY);
        }
        @SubscribeEvent
        public static void registerOverlays(RegisterGuiOverlaysEvent event){
            event.registerAboveAll("mana", ManaHudOverlay.HUD_MANA);
        }
    }
}
