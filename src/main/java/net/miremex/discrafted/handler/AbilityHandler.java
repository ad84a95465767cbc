/*
 * Client-side input handling for abilities. Two methods open a screen when their key reports a
 * click. handleAbilityUsage, called repeatedly, turns holding and releasing USE_KEY into ability
 * use: while the key is held it calls the selected ability's hold, and on release it sends one
 * AbilityUsePacketC2S unless CANCEL_KEY was down during the press. Four static fields carry the
 * press state and a countdown from one call to the next, so the whole client shares one state.
 */
package net.miremex.discrafted.handler;

import net.miremex.discrafted.ClientHooks;
import net.miremex.discrafted.ability.Ability;
import net.miremex.discrafted.ability.AbilityGetter;
import net.miremex.discrafted.clientData.ClientAbilityData;
import net.miremex.discrafted.clientData.ClientManaData;
import net.miremex.discrafted.network.ModNetwork;
import net.miremex.discrafted.network.packet.C2S.AbilityUsePacketC2S;
import net.miremex.discrafted.render.screenEffect.BlinkFlash;
import net.miremex.discrafted.utils.KeyBinding;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AbilityHandler {
    private static boolean abilityDebounce = false;
    /**
     * Latches once CANCEL_KEY is seen down during a press and stays set until release, so letting
     * go sends nothing.
     */
    private static boolean abilityCanceled = false;
    private static boolean abilityUsed = false;
    /**
     * Number of calls still to skip; starting at 20 also blocks use during the first 20 calls.
     */
    private static int cooldown = 20;

    public static void handleAbilityChange() {
        if (KeyBinding.CHANGING_KEY.m_90859_()) {
            ClientHooks.openAbilitySelector();
        }
    }

    public static void handleAbilityUpgrade() {
        if (KeyBinding.UPGRADE_KEY.m_90859_()) {
            ClientHooks.openAbilityUnlocker();
        }
    }

    public static boolean isAbilityUsed() {
        return abilityUsed;
    }

    /**
     * The player must be a LocalPlayer, because it is cast to one before hold is called. Example:
     * USE_KEY is down for three calls and up on the fourth. That gives three hold calls, then one
     * packet, then 20 skipped calls.
     */
    public static void handleAbilityUsage(Level level, Player player) {
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        int currentAbility = ClientAbilityData.getSelector();
        int abilityLevel = ClientAbilityData.getLevel(currentAbility);

        if (!ClientAbilityData.checkUnlocked(currentAbility)) {
            return;
        }

        if (KeyBinding.USE_KEY.m_90857_()) {
            // If mana drops too low partway through a press, this returns early but leaves
            // abilityDebounce set, so the release still sends the packet.
            if (ClientManaData.getPlayerMana() < AbilityGetter.getAbilityManaUsage(currentAbility)) {
                player.m_5661_(Component.m_237113_("Not enough mana to use [" + AbilityGetter.getAbilityDisplayName(currentAbility) + "]"), true);
                return;
            }

            player.m_5661_(Component.m_237113_("Press " + KeyBinding.CANCEL_KEY.m_90863_().getString() + " to cancel the ability"), true);

            abilityDebounce = true;
            abilityUsed = true;

            if (KeyBinding.CANCEL_KEY.m_90857_()) {
                abilityCanceled = true;
                abilityUsed = false;
            }

            if (!abilityCanceled) {
                Ability ability = AbilityGetter.getAbilityByID(currentAbility, abilityLevel);
                if (ability != null) {
                    ability.hold(level, (LocalPlayer) player);
                }
            }
        }

        if (!KeyBinding.USE_KEY.m_90857_() && abilityDebounce) {
            if (!abilityCanceled) {
                if (currentAbility == 0 && ClientManaData.getPlayerMana() >= AbilityGetter.getAbilityManaUsage(0)) {
                    BlinkFlash.resetAlpha();
                }
                ModNetwork.sendToServer(new AbilityUsePacketC2S());
                cooldown = 20;
            }

            if (abilityCanceled && abilityDebounce) {
                abilityCanceled = false;
            }

            abilityDebounce = false;
            abilityUsed = false;
        }
    }
}
