/*
 * Builds the /discrafted ability command tree and the handlers that revoke, unlock, set the level
 * of, or list a player's abilities. Each handler reads its arguments, changes or reads the
 * target's PlayerAbility capability, and reports through the command source. It then syncs the
 * ability state to that player's client with NetworkUtils, whether or not anything changed. Every
 * handler returns 1, so a refused action still counts as one success to Brigadier; refusals show
 * only as error messages.
 */
package net.miremex.discrafted.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.miremex.discrafted.ability.AbilityGetter;
import net.miremex.discrafted.capability.ability.PlayerAbilityProvider;
import net.miremex.discrafted.utils.NetworkUtils;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class AbilityCommand
{
    /**
     * Registration happens in the constructor, so creating an instance is what adds the command to
     * the dispatcher.
     */
    public AbilityCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires check with 2 sits on the ability node, so it guards every subcommand below
        // it; the level argument has a minimum of 1, so Brigadier rejects 0 or below before the
        // handler runs.
        dispatcher.register(Commands.m_82127_("discrafted")
                .then(Commands.m_82127_("ability")
                        .requires(sourceStack -> sourceStack.m_6761_(2))
                        .then(Commands.m_82127_("revoke")
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("id", IntegerArgumentType.integer())
                                                .executes(AbilityCommand::revokeAbilityWithPlayer))))
                        .then(Commands.m_82127_("level")
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("id", IntegerArgumentType.integer())
                                                .then(Commands.m_82129_("level", IntegerArgumentType.integer(1))
                                                        .executes(AbilityCommand::levelUpAbilityWithPlayer)))))
                        .then(Commands.m_82127_("unlock")
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("id", IntegerArgumentType.integer())
                                                .executes(AbilityCommand::unlockAbilityWithPlayer))))
                        .then(Commands.m_82127_("list")
                                .executes(AbilityCommand::listAbilities)
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .executes(AbilityCommand::listAbilitiesWithPlayer)))));
    }

    /**
     * Revokes only an unlocked id; a locked one gets an error message and no change.
     */
    private static int revokeAbilityWithPlayer(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int abilityId = IntegerArgumentType.getInteger(context, "id");
        ServerPlayer targetPlayer = EntityArgument.m_91474_(context, "player");

        targetPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(playerAbility ->
        {
            if (playerAbility.checkForUnlocked(abilityId))
            {
                // Level 0 passes setAbilityLevel since only the max is checked; the entry is then
                // removed, so afterwards the id reads as locked with level 0.
                playerAbility.setAbilityLevel(abilityId, 0);
                playerAbility.removeUnlocked(abilityId);
                context.getSource().m_288197_(() -> Component.m_237113_("Revoked ability with ID " + abilityId +
                        " (" + AbilityGetter.getAbilityDisplayName(abilityId) + ") for player " + targetPlayer.m_7755_().getString()), true);
            }
            else
                context.getSource().m_81352_(Component.m_237113_("Ability with ID " + abilityId +
                        " (" + AbilityGetter.getAbilityDisplayName(abilityId) + ") is not unlocked for player " + targetPlayer.m_7755_().getString()));
        });

        // Runs outside the capability block, so the client is resynced even when the id was not
        // unlocked or the capability was absent.
        NetworkUtils.SyncAbilitySystemS2C(targetPlayer);
        return 1;
    }

    /**
     * Sets any level from 1 to max, so it can also lower a level.
     */
    private static int levelUpAbilityWithPlayer(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int abilityId = IntegerArgumentType.getInteger(context, "id");
        int newLevel = IntegerArgumentType.getInteger(context, "level");
        ServerPlayer targetPlayer = EntityArgument.m_91474_(context, "player");

        targetPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(playerAbility ->
        {
            if (!playerAbility.checkForUnlocked(abilityId))
            {
                context.getSource().m_81352_(Component.m_237113_("Ability '" + AbilityGetter.getAbilityDisplayName(abilityId)
                        + "' is not unlocked for the player."));
                return;
            }

            // E.g. with max 3, level 2 is stored and level 4 is refused with a message naming 3; a
            // level equal to the max is allowed.
            int maxLevel = AbilityGetter.getAbilityMaxLevel(abilityId);
            if (!(newLevel > maxLevel))
            {
                // The unlock and max checks inside setAbilityLevel have both already passed here,
                // so this call always stores the new level.
                playerAbility.setAbilityLevel(abilityId, newLevel);
                context.getSource().m_288197_(() -> Component.m_237113_("Leveled up ability '" + AbilityGetter.getAbilityDisplayName(abilityId) + "' to level "
                        + playerAbility.getAbilityLevel(abilityId) + "."), true);
            }
            else context.getSource().m_81352_(Component.m_237113_("Cannot level up ability '" + AbilityGetter.getAbilityDisplayName(abilityId)
                    + "' beyond the maximum level of " + maxLevel + "."));
        });

        NetworkUtils.SyncAbilitySystemS2C(targetPlayer);
        return 1;
    }

    private static int unlockAbilityWithPlayer(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int abilityId = IntegerArgumentType.getInteger(context, "id");
        ServerPlayer targetPlayer = EntityArgument.m_91474_(context, "player");

        targetPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(playerAbility ->
        {
            // An already unlocked id is refused, so its current level is not reset.
            if (!playerAbility.checkForUnlocked(abilityId))
            {
                // New abilities start at level 1.
                playerAbility.addUnlocked(abilityId);
                context.getSource().m_288197_(() -> Component.m_237113_("Unlocked ability with ID " + abilityId +
                        " (" + AbilityGetter.getAbilityDisplayName(abilityId) + ") for player " + targetPlayer.m_7755_().getString()), true);
            }
            else context.getSource().m_81352_(Component.m_237113_("Player " + targetPlayer.m_7755_().getString() +
                    " already has ability with ID " + abilityId + " (" + AbilityGetter.getAbilityDisplayName(abilityId) + ")"));
        });

        NetworkUtils.SyncAbilitySystemS2C(targetPlayer);
        return 1;
    }

    private static int listAbilities(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // The list is for the player behind the command source, not a named target.
        ServerPlayer player = context.getSource().m_81375_();
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(playerAbility ->
        {
            // An empty map gives a short message instead of an empty list.
            if (playerAbility.getUnlocked().isEmpty())
            {
                context.getSource().m_288197_(() -> Component.m_237113_("You have no unlocked abilities."), false);
                return;
            }

            StringBuilder abilitiesList = new StringBuilder("Unlocked abilities:\n");
            // Lines follow the HashMap's iteration order, not sorted by id, each shaped like " -
            // Ability : <name> | Level: 2".
            playerAbility.getUnlocked().forEach((id, level) ->
                    abilitiesList.append(" - Ability : ").append(AbilityGetter.getAbilityDisplayName(id))
                            .append(" | Level: ").append(level).append("\n"));

            context.getSource().m_288197_(() -> Component.m_237113_(abilitiesList.toString()), false);
        });

        // Listing changes nothing, yet the caller's client is still resynced.
        NetworkUtils.SyncAbilitySystemS2C(player);
        return 1;
    }

    private static int listAbilitiesWithPlayer(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // The named player is read, so the caller needs no abilities of its own.
        ServerPlayer targetPlayer = EntityArgument.m_91474_(context, "player");

        targetPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(playerAbility ->
        {
            if (playerAbility.getUnlocked().isEmpty())
            {
                context.getSource().m_288197_(() -> Component.m_237113_(targetPlayer.m_7755_().getString()
                        + " has no unlocked abilities."), false);
                return;
            }

            // Same line format as listAbilities, headed with the target's name.
            StringBuilder abilitiesList = new StringBuilder(targetPlayer.m_7755_().getString() + "'s unlocked abilities:\n");
            playerAbility.getUnlocked().forEach((id, level) ->
                    abilitiesList.append(" - Ability : ").append(AbilityGetter.getAbilityDisplayName(id))
                            .append(" | Level: ").append(level).append("\n"));

            context.getSource().m_288197_(() -> Component.m_237113_(abilitiesList.toString()), false);
        });

        // The target, not the caller, is resynced.
        NetworkUtils.SyncAbilitySystemS2C(targetPlayer);
        return 1;
    }
}
