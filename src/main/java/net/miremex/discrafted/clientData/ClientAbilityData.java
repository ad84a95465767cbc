/*
 * Static client-side copy of one player's selected ability and unlocked id-to-level map, giving
 * the same lookups as the server capability, with level 0 for locked ids. setUnlocked replaces the
 * map reference rather than merging, so each update must carry the full map.
 */
package net.miremex.discrafted.clientData;

import java.util.HashMap;
import java.util.Map;

import net.miremex.discrafted.ability.AbilityGetter;

public class ClientAbilityData
{
    private static int selector;
    private static Map<Integer, Integer> unlocked_abilities = new HashMap<>();

    public static void setSelector(int newSelector)
    { selector = newSelector; }

    public static void setUnlocked(Map<Integer, Integer> newUnlockedAbilities)
    { unlocked_abilities = newUnlockedAbilities; }

    public static int getSelector()
    { return selector; }

    public static Map<Integer, Integer> getUnlocked()
    { return unlocked_abilities; }

    public static int getLevel(int id)
    { return unlocked_abilities.getOrDefault(id, 0); }

    public static int getMaxLevel(int id)
    { return AbilityGetter.getAbilityMaxLevel(id); }

    public static boolean checkUnlocked(int id)
    { return unlocked_abilities.containsKey(id); }
}
