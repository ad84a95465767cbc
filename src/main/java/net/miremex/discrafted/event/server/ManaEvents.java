/*
 * Regenerates player mana on the server and mirrors each change to that player's client.
 */
package net.miremex.discrafted.event.server;

import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.network.ModNetwork;
import net.miremex.discrafted.network.packet.S2C.ManaSyncPacketS2C;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discrafted")
public class ManaEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.side != LogicalSide.SERVER) return;

        if (event.player instanceof ServerPlayer player) {
            player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana -> {
                // Regeneration stops once mana reaches 100; below that each call adds 0.1 and
                // sends one sync packet, so refilling from 0 takes 1000 calls, and 99.95 becomes
                // 100.05 unless addMana limits it.
                if (mana.getMana() < 100.0f) {
                    mana.addMana(0.1f);
                    ModNetwork.sendToPlayer(new ManaSyncPacketS2C(mana.getMana()), player);
                }
            });
        }
    }
}
