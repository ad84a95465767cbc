/*
 * On every client tick that has a local player, runs the ability handler's change, upgrade and
 * usage steps in that order, and passes the player and its level to the usage step.
 */
package net.miremex.discrafted.event.client;

import net.miremex.discrafted.handler.AbilityHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class AbilityEvents {
    @Mod.EventBusSubscriber(modid = "discrafted", value = Dist.CLIENT)
    public static class ClientAbilityEvents{
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            Player player = Minecraft.m_91087_().f_91074_;
            // There is no player before a world is joined. event.phase is not checked, so the
            // three calls run for both the START and END postings of each tick.
            if (player == null) {
                return;
            }
            Level world = player.m_9236_();

            AbilityHandler.handleAbilityChange();
            AbilityHandler.handleAbilityUpgrade();
            AbilityHandler.handleAbilityUsage(world, player);
        }

    }



}
