/*
 * Carries one ability id from client to server and, on the server, spends RUNE items to raise that
 * ability's level. toBytes writes the id and the buffer constructor reads it back. handle then
 * runs the checks and changes as queued work and pushes the new ability state back to the player
 * through NetworkUtils.SyncAbilitySystemS2C.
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

public class AbilityLevelUpPacketC2S {
    private final int abilityId;

    public AbilityLevelUpPacketC2S(int abilityId) {
        this.abilityId = abilityId;
    }


    public AbilityLevelUpPacketC2S(FriendlyByteBuf buf) {
        // Reads the single int written by writeInt in toBytes, so the two must change together.
        this.abilityId = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(abilityId);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(playerAbility -> {
                    // A locked ability ends the request here: nothing is charged and no sync is
                    // sent.
                    if (!playerAbility.checkForUnlocked(abilityId)) return;
                    // A level-up needs both enough RUNE items for the current price and
                    // isUpgradable to be true; if either check fails, the request is dropped
                    // without any reply.
                    if(InventoryUtils.checkForItem(player, ModItems.RUNE.get(), playerAbility.getAbilityPrice(abilityId)) && playerAbility.isUpgradable(abilityId)) {
                        playerAbility.levelUpAbility(abilityId);
                        // The price is read again here, after levelUpAbility, so the amount
                        // removed is whatever getAbilityPrice returns at this point.
                        InventoryUtils.removeItem(player, ModItems.RUNE.get(), playerAbility.getAbilityPrice(abilityId));
                        NetworkUtils.SyncAbilitySystemS2C(player);
                    }
                });
            }
        });
    }
}
