/*
 * Asks the server to mark one ability as the selected one. toBytes writes the int and the buffer
 * constructor reads it back. handle then applies it, as queued work, to the sender's ability
 * capability and resyncs that player.
 */
package net.miremex.discrafted.network.packet.C2S;

import java.util.function.Supplier;

import net.miremex.discrafted.capability.ability.PlayerAbilityProvider;
import net.miremex.discrafted.utils.NetworkUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SelectedAbilitySwitchPacketC2S {
    private final int selector;

    public SelectedAbilitySwitchPacketC2S(int selector) {
        this.selector = selector;
    }


    public SelectedAbilitySwitchPacketC2S(FriendlyByteBuf buf) {
        // Reads the single int written by toBytes, so the two must stay in step.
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
                    // Selection only moves to an unlocked ability; otherwise the old selection
                    // stays and no sync is sent.
                    if (!ability.checkForUnlocked(selector)) return;
                    ability.setSelected(selector);
                    // Sends the updated selection back so the client copy matches the server.
                    NetworkUtils.SyncAbilitySystemS2C(player);
                });
            }
        });
    }
}
