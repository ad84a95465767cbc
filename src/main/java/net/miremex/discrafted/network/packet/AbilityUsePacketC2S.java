package net.miremex.discrafted.network.packet;

import java.util.function.Supplier;

import net.miremex.discrafted.ability.PlayerAbility;
import net.miremex.discrafted.ability.PlayerAbilityProvider;
import net.miremex.discrafted.item.Abilities.Blink;
import net.miremex.discrafted.item.Abilities.Dark_Vision;
import net.miremex.discrafted.item.Abilities.Devouring_swarm;
import net.miremex.discrafted.item.Abilities.Windblast;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class AbilityUsePacketC2S {
    public AbilityUsePacketC2S() {}

    public AbilityUsePacketC2S(FriendlyByteBuf buf) {}

    public void toBytes(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            LivingEntity player = context.getSender();
            if (player != null) {
                Level pLevel = player.m_9236_();
                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(capability -> {
                    PlayerAbility ability = (PlayerAbility) capability;
                    String selected = ability.getSelected();
                    switch (selected){
                        case "Blink": Blink.use(pLevel, player); break;
                        case "Windblast": Windblast.use(pLevel, player); break;
                        case "Devouring swarm": Devouring_swarm.use(pLevel, player); break;
                        case "Dark Vision": Dark_Vision.use(pLevel, player); break;
                    }
                });
            }
        });
    }
}
