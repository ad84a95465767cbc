/*
 * Static client copy of mana; readers get it rounded, so 49.5 shows as 50.
 */
package net.miremex.discrafted.clientData;

public class ClientManaData
{
    private static float mana;

    public static void set(float mana)
    { ClientManaData.mana = mana; }

    public static int getPlayerMana()
    { return Math.round(mana); }
}
