/*
 * Asks the server to use the sender's selected ability and carries no payload, so the buffer
 * constructor and toBytes do nothing. On the server thread, handle reads the selection from the
 * ability capability and returns early unless that ability is unlocked and the mana capability
 * covers its cost. It then builds the ability at its stored level and calls use with the sender's
 * ServerLevel and player.
 */
package net.miremex.discrafted.network.packet.C2S;

import java.util.function.Supplier;

import net.miremex.discrafted.ability.Ability;
import net.miremex.discrafted.ability.AbilityGetter;
import net.miremex.discrafted.capability.ability.PlayerAbilityProvider;
import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class AbilityUsePacketC2S {
    public AbilityUsePacketC2S() {}

    public AbilityUsePacketC2S(FriendlyByteBuf buf) {}

    public void toBytes(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                ServerLevel pLevel = (ServerLevel) player.m_9236_();
                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    int selected = ability.getSelected();
                    // The client's checks are not trusted: a locked ability or too little mana
                    // does nothing.
                    if (!ability.checkForUnlocked(selected)) return;
                    player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana -> {
                        // getAbilityManaUsage gives the cost for the selected index, and checkMana
                        // passes when current mana is at least that cost, so 30 mana covers a cost
                        // of 30.
                        if (!mana.checkMana(AbilityGetter.getAbilityManaUsage(selected))) return;
                        Ability usedAbility = AbilityGetter.getAbilityByID(selected, ability.getAbilityLevel(selected));
                        // If getAbilityByID returns null, nothing is used.
                        if (usedAbility != null) usedAbility.use(pLevel, player);
                    });
                });
            }
        });
    }
}
