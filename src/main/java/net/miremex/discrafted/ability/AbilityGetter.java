/*
 * Maps numeric ability ids 0 to 5 to Ability instances, translated display names and fixed string
 * names, with the same id order repeated in three switches that must stay aligned. The cost,
 * max-level and price lookups build a throwaway level-1 instance and read one constant from it.
 * Those values come from each subclass constructor, so the level passed does not change them.
 */
package net.miremex.discrafted.ability;

import java.util.Objects;

import net.miremex.discrafted.ability.type.Blink;
import net.miremex.discrafted.ability.type.Dark_Vision;
import net.miremex.discrafted.ability.type.Devouring_swarm;
import net.miremex.discrafted.ability.type.Possession;
import net.miremex.discrafted.ability.type.Time_Dilation;
import net.miremex.discrafted.ability.type.Windblast;
import net.minecraft.network.chat.Component;

public class AbilityGetter {
    public static Ability getAbilityByID(int id, int level)
    {
        Ability ability;
        switch (id) {
            case 0 -> ability = new Blink(level);
            case 1 -> ability = new Windblast(level);
            case 2 -> ability = new Devouring_swarm(level);
            case 3 -> ability = new Dark_Vision(level);
            case 4 -> ability = new Time_Dilation(level);
            case 5 -> ability = new Possession(level);
            // Ids outside 0 to 5 yield null, and callers that dereference the result then fail.
            default -> ability = null;
        }
        return ability;
    }
    public static int getAbilityManaUsage(int id)
    {
        // For example, id 1 builds Windblast(1) and returns its mana cost, while id 6 makes
        // requireNonNull throw NullPointerException.
        return Objects.requireNonNull(getAbilityByID(id, 1)).getManaUsage();
    }
    public static int getAbilityMaxLevel(int id)
    {
        return Objects.requireNonNull(getAbilityByID(id, 1)).getMaxLevel();
    }
    public static int getAbilityPrice(int id)
    {
        return Objects.requireNonNull(getAbilityByID(id, 1)).getPrice();
    }
    /**
     * Resolves a translation key through Component.m_237115_ and getString, so the text follows
     * the loaded language; unknown ids give the literal "unknown" untranslated.
     */
    public static String getAbilityDisplayName(int id){
        String string;
        switch (id) {
            case 0 -> string = Component.m_237115_("ability.discrafted.blink_title").getString();
            case 1 -> string = Component.m_237115_("ability.discrafted.windblast_title").getString();
            case 2 -> string = Component.m_237115_("ability.discrafted.swarm_title").getString();
            case 3 -> string = Component.m_237115_("ability.discrafted.dark_vision_title").getString();
            case 4 -> string = Component.m_237115_("ability.discrafted.time_bend_title").getString();
            case 5 -> string = Component.m_237115_("ability.discrafted.possession_title").getString();
            default -> string = "unknown";
        }
        return string;
    }
    public static String getAbilityStandartName(int id){
        return switch (id) {
            case 0 -> "blink";
            case 1 -> "windblast";
            case 2 -> "devouring_swarm";
            case 3 -> "dark_vision";
            // Id 4 maps to time_bend, matching its translation key rather than the Time_Dilation
            // class name.
            case 4 -> "time_bend";
            case 5 -> "possession";
            default -> "unknown";
        };
    }
}
