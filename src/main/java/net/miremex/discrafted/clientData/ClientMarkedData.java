/*
 * Static client copy of the player's marked flag, set from outside and read back unchanged.
 */
package net.miremex.discrafted.clientData;

public class ClientMarkedData
{
    private static boolean marked;

    public static void set(boolean markStatus)
    { marked = markStatus; }

    public static boolean getPlayerMark()
    { return marked; }
}
