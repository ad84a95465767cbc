/*
 * Forge handlers that give each player mana, marked and ability capabilities, keep them through
 * death, regenerate mana on the server and push mana and ability state to the client. Attach and
 * register run at setup, and clone copies state from the dead player to the new one. The tick
 * handler raises mana and sends a ManaSyncPacketS2C on each gain. The join handler sends the full
 * ability and mana state when a server player enters a level.
 */
package net.miremex.discrafted.event;

import net.miremex.discrafted.capability.ability.PlayerAbility;
import net.miremex.discrafted.capability.ability.PlayerAbilityProvider;
import net.miremex.discrafted.capability.mana.PlayerMana;
import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.capability.marked.PlayerMarked;
import net.miremex.discrafted.capability.marked.PlayerMarkedProvider;
import net.miremex.discrafted.network.ModNetwork;
import net.miremex.discrafted.network.packet.S2C.AbilitySyncPacketS2C;
import net.miremex.discrafted.network.packet.S2C.ManaSyncPacketS2C;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

public class ModEvents {

    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        // Each capability is added only if the player does not already expose it, so one entity
        // never gets the same capability attached twice from here.
        if (event.getObject() instanceof Player) {
            if (!event.getObject().getCapability(PlayerManaProvider.PLAYER_MANA).isPresent()){
                event.addCapability(new ResourceLocation("discrafted", "mana"), new PlayerManaProvider());
            }
            if (!event.getObject().getCapability(PlayerMarkedProvider.PLAYER_MARKED).isPresent()){
                event.addCapability(new ResourceLocation("discrafted", "marked"), new PlayerMarkedProvider());
            }
            if (!event.getObject().getCapability(PlayerAbilityProvider.PLAYER_ABILITY).isPresent()){
                event.addCapability(new ResourceLocation("discrafted", "ability"), new PlayerAbilityProvider());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Only deaths copy state; mana, marks and ability selection carry over to the respawned
        // player. The old player's capabilities were invalidated on death, so they are revived
        // for the copy.
        if (event.isWasDeath()) {
            event.getOriginal().reviveCaps();
            // A piece of state is copied only when both the old and the new player expose that
            // capability; if either lacks it, that copy is skipped without error.
            event.getOriginal().getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(oldStore -> {
                event.getEntity().getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(newStore -> {
                    newStore.copyFrom(oldStore);
                });
            });
            event.getOriginal().getCapability(PlayerMarkedProvider.PLAYER_MARKED).ifPresent(oldStore -> {
                event.getEntity().getCapability(PlayerMarkedProvider.PLAYER_MARKED).ifPresent(newStore -> {
                    newStore.copyFrom(oldStore);
                });
            });
            event.getOriginal().getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(oldStore -> {
                event.getEntity().getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(newStore -> {
                    newStore.copyFrom(oldStore);
                });
            });
        }
    }

    @SubscribeEvent
    public static void onRegisterCapablities(RegisterCapabilitiesEvent event){
        // Registers the three capability classes whose instances the providers attach above.
        event.register(PlayerMana.class);
        event.register(PlayerMarked.class);
        event.register(PlayerAbility.class);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Limiting to the server side and the END phase makes regeneration run once per player
        // tick instead of also on the client or in the START phase.
        if (event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
            if (event.player instanceof ServerPlayer player) {
                player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(each -> {
                    // Every 20 of this player's ticks mana gains 1, capped at 100.
                    if (player.f_19797_ % 20 == 0) {
                        // With 99 mana, addMana(1) runs and the new value is sent; at 100 or more
                        // the block is skipped, so no packet goes out and mana stops rising here.
                        if (each.getMana()<100){
                            each.addMana(1);
                            ModNetwork.sendToPlayer(new ManaSyncPacketS2C(each.getMana()), player);
                        }
                    }
                });
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerJoinWorld(EntityJoinLevelEvent event){
        // Only a ServerPlayer in a level where m_5776_ is false gets the sync packets, which carry
        // its selected ability, unlocked list and current mana.
        if(!event.getLevel().m_5776_()){
            if (event.getEntity() instanceof ServerPlayer player) {
                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(each -> {
                    ModNetwork.sendToPlayer(new AbilitySyncPacketS2C(each.getSelected(), each.getUnlocked()), player);
                });
                player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(
                        each -> ModNetwork.sendToPlayer(new ManaSyncPacketS2C(each.getMana()), player));
            }
        }
    }
}
