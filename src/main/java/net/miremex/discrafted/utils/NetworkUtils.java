/*
 * Sends the server's current ability and mana capability values to a single client as packets
 * through ModNetwork.
 */
package net.miremex.discrafted.utils;

import net.miremex.discrafted.capability.ability.PlayerAbilityProvider;
import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.network.ModNetwork;
import net.miremex.discrafted.network.packet.S2C.AbilitySyncPacketS2C;
import net.miremex.discrafted.network.packet.S2C.ManaSyncPacketS2C;
import net.minecraft.server.level.ServerPlayer;

public class NetworkUtils {
    public static void SyncAbilitySystemS2C(ServerPlayer player) {
        // If the player lacks the capability, ifPresent skips and no packet is sent. Otherwise the
        // packet carries the selected and unlocked values as read at call time.
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
            ModNetwork.sendToPlayer(new AbilitySyncPacketS2C(ability.getSelected(),
                    ability.getUnlocked()), player);
        });
    }

    public static void SyncManaSystemS2C(ServerPlayer player) {
        player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana -> {
            // Carries a snapshot of the mana value, so later changes reach the client only through
            // another call.
            ModNetwork.sendToPlayer(new ManaSyncPacketS2C(mana.getMana()), player);
        });
    }
}
