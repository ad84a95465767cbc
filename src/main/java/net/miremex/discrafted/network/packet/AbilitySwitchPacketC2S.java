/*
 * Client-to-server packet carrying an ability selector index. The buffer constructor and toBytes
 * read and write it as a single int in the same order. handle applies it on the server thread to
 * the sender's ability capability, then sends the resulting selection and unlocked state back to
 * that player.
 */
package net.miremex.discrafted.network.packet;

import java.util.function.Supplier;

import net.miremex.discrafted.capability.ability.PlayerAbilityProvider;
import net.miremex.discrafted.network.ModNetwork;
import net.miremex.discrafted.network.packet.S2C.AbilitySyncPacketS2C;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class AbilitySwitchPacketC2S {
    private final int selector;

    public AbilitySwitchPacketC2S(int selector) {
        this.selector = selector;
    }

    public AbilitySwitchPacketC2S(FriendlyByteBuf buf) {
        this.selector = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(selector);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    ability.setSelected(selector);
                    // The packet is built from the capability's values after setSelected, not from
                    // the raw selector, so the client receives what the capability now holds.
                    ModNetwork.sendToPlayer(new AbilitySyncPacketS2C(ability.getSelected(), ability.getUnlocked()), player);
                });
            }
        });
    }
}
