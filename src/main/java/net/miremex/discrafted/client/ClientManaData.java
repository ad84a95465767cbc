/*
 * Keeps the player's mana on the client in one static int, zero until set.
 */
package net.miremex.discrafted.client;

public class ClientManaData {
    private static int mana;
    public static void set(int mpoints) {
        ClientManaData.mana = mpoints;
    }
    public static int getPlayerMana() {
        return ClientManaData.mana;
    }

}
