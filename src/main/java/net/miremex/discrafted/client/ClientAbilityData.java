/*
 * Holds the current player's ability name on the client in one static field, null until set is
 * called.
 */
package net.miremex.discrafted.client;

public class ClientAbilityData {
    private static String playerAbility;
    public static void set(String ability) {
        ClientAbilityData.playerAbility = ability;
    }
    public static String getPlayerAbility() {
        return ClientAbilityData.playerAbility;
    }

}
