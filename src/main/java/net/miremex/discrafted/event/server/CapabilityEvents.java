/*
 * Wires player data into the game and keeps it across respawns. Players get mana, marked and
 * ability capabilities when attached, and on a death clone each store is copied from the old
 * player entity to the new one. When a server player joins a level, the DILATION effect is handled
 * and ability and mana state are pushed to that client. Commands are also registered here when the
 * dispatcher is offered.
 */
package net.miremex.discrafted.event.server;

import net.miremex.discrafted.capability.ability.PlayerAbilityProvider;
import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.capability.marked.PlayerMarkedProvider;
import net.miremex.discrafted.command.AbilityCommand;
import net.miremex.discrafted.effect.ModEffects;
import net.miremex.discrafted.network.ModNetwork;
import net.miremex.discrafted.network.packet.S2C.ManaSyncPacketS2C;
import net.miremex.discrafted.utils.NetworkUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discrafted")
public class CapabilityEvents {

    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent event) {
        // Only the dispatcher is handed over and the constructed AbilityCommand object is not
        // kept, so registration has to happen inside its constructor.
        new AbilityCommand(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        // The event fires for every entity, so non-players get none of these capabilities.
        if (event.getObject() instanceof Player) {
            // Each isPresent check skips the provider when a capability of that kind is already
            // attached, so this handler never adds a second one.
            if (!event.getObject().getCapability(PlayerManaProvider.PLAYER_MANA).isPresent()) {
                event.addCapability(new ResourceLocation("discrafted", "mana"), new PlayerManaProvider());
            }
            if (!event.getObject().getCapability(PlayerMarkedProvider.PLAYER_MARKED).isPresent()) {
                event.addCapability(new ResourceLocation("discrafted", "marked"), new PlayerMarkedProvider());
            }
            if (!event.getObject().getCapability(PlayerAbilityProvider.PLAYER_ABILITY).isPresent()) {
                event.addCapability(new ResourceLocation("discrafted", "ability"), new PlayerAbilityProvider());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Only death clones copy data here; other clones leave the new player's stores as freshly
        // created.
        if (event.isWasDeath()) {
            // The dead player's capabilities are invalidated on death, so they must be revived
            // before getCapability can return them, then invalidated again once copying is done.
            event.getOriginal().reviveCaps();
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
            event.getOriginal().invalidateCaps();
        }

    }

    @SubscribeEvent
    public static void onPlayerJoinWorld(EntityJoinLevelEvent event) {
        // Runs only when the level's m_5776_ check is false and the entity is a ServerPlayer; the
        // event fires on each level join, so this repeats after respawns and level changes.
        if (!event.getLevel().m_5776_() && event.getEntity() instanceof ServerPlayer player) {
            // m_21195_ is called with the DILATION effect only when m_21023_ reports it for this
            // player.
            if (player.m_21023_(ModEffects.DILATION.get())) {
                player.m_21195_(ModEffects.DILATION.get());
            }
            // Ability state and then current mana are sent so the client matches the server right
            // after joining.
            NetworkUtils.SyncAbilitySystemS2C(player);

            player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana -> {
                ModNetwork.sendToPlayer(new ManaSyncPacketS2C(mana.getMana()), player);
            });
        }
    }
}
