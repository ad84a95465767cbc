/*
 * Carries an ability id from client to server. On the server's main thread, handle looks up the
 * sender's ability capability and returns early if the id is already unlocked. If
 * InventoryUtils.checkForItem passes for the rune item at that ability's price, it marks the
 * ability unlocked, removes that many runes and sends the updated ability state back to the
 * player.
 */
package net.miremex.discrafted.network.packet.C2S;

import java.util.function.Supplier;

import net.miremex.discrafted.capability.ability.PlayerAbilityProvider;
import net.miremex.discrafted.item.ModItems;
import net.miremex.discrafted.utils.InventoryUtils;
import net.miremex.discrafted.utils.NetworkUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-to-server request to unlock one ability, paid for in rune items.
 */
public class UnlockedAbilityAddPacketC2S {
    private final int abilityId;

    public UnlockedAbilityAddPacketC2S(int abilityId) {
        this.abilityId = abilityId;
    }

    /**
     * Reads exactly what toBytes writes, one fixed four-byte int.
     */
    public UnlockedAbilityAddPacketC2S(FriendlyByteBuf buf) {
        this.abilityId = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        // A fixed four-byte int; the buffer constructor must read the same type in the same
        // position.
        buf.writeInt(abilityId);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // As for a level up, the id comes from the client and is checked here.
        context.enqueueWork(() -> {
            // getSender is null when the packet did not come from a player connection, and then
            // nothing happens.
            ServerPlayer player = context.getSender();
            if (player != null) {
                // ifPresent does nothing if the player has no ability capability attached.
                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(playerAbility -> {
                    // An id already unlocked is neither charged nor sent again.
                    if (playerAbility.checkForUnlocked(abilityId)) return;
                    if (InventoryUtils.checkForItem(player, ModItems.RUNE.get(), playerAbility.getAbilityPrice(abilityId))) {
                        playerAbility.addUnlocked(abilityId);
                        InventoryUtils.removeItem(player, ModItems.RUNE.get(), playerAbility.getAbilityPrice(abilityId));
                        // Sends the new unlocked set back so the client's copy matches the server.
                        NetworkUtils.SyncAbilitySystemS2C(player);
                    }
                });
            }
        });
    }
}
