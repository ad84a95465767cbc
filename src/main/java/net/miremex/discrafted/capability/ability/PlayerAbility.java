/*
 * Per-player capability holding a selected ability index and a map from ability id to level; an id
 * counts as unlocked exactly when it is a key. Unlocking stores level 1, and levelUpAbility and
 * setAbilityLevel never store a level above the max that AbilityGetter reports for the id. The
 * state is written and read through saveNBTData and loadNBTData and carried over by copyFrom.
 */
package net.miremex.discrafted.capability.ability;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.IntStream;

import net.miremex.discrafted.ability.AbilityGetter;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;

@AutoRegisterCapability
public class PlayerAbility
{
    private int selector = 0;
    private Map<Integer, Integer> unlocked_abilities = new HashMap<>();

    public int getSelected()
    { return selector; }
    public void setSelected(int selector)
    { this.selector = selector; }

    public Map<Integer, Integer> getUnlocked()
    { return unlocked_abilities; }
    public void setUnlocked(Map<Integer, Integer> unlocked)
    { this.unlocked_abilities = unlocked; }

    /**
     * Does nothing for an id that is already unlocked, so its current level is kept.
     */
    public void addUnlocked(int ability_id)
    { unlocked_abilities.putIfAbsent(ability_id, 1); }
    public void removeUnlocked(int ability_id)
    { unlocked_abilities.remove(ability_id); }
    public boolean checkForUnlocked(int ability_id)
    { return unlocked_abilities.containsKey(ability_id); }

    /**
     * Locked ids report level 0.
     */
    public int getAbilityLevel(int ability_id)
    { return unlocked_abilities.getOrDefault(ability_id, 0); }

    public int getAbilityMaxLevel(int ability_id)
    { return AbilityGetter.getAbilityMaxLevel(ability_id);}

    public int getAbilityPrice(int ability_id)
    { return AbilityGetter.getAbilityPrice(ability_id); }

    /**
     * Does not check that the id is unlocked: a locked id counts as level 0, so with max 3 it
     * returns true, as it does at level 2, while level 3 returns false.
     */
    public boolean isUpgradable(int abilityId)
    { return AbilityGetter.getAbilityMaxLevel(abilityId) >= getAbilityLevel(abilityId) + 1; }

    public void levelUpAbility(int ability_id)
    {
        if (!checkForUnlocked(ability_id)) return;
        // At the max already, e.g. 3 of 3, the call is a no-op.
        if (getAbilityLevel(ability_id) >= getAbilityMaxLevel(ability_id)) return;
        unlocked_abilities.put(ability_id, unlocked_abilities.get(ability_id) + 1);
    }

    /**
     * Only the upper bound is checked, so 0 or a negative level is stored as given.
     */
    public void setAbilityLevel(int ability_id, int ability_lvl)
    {
        if (!checkForUnlocked(ability_id)) return;
        if (ability_lvl > getAbilityMaxLevel(ability_id)) return;
        unlocked_abilities.put(ability_id, ability_lvl);
    }

    public void levelDownAbility(int ability_id)
    {
        if (!checkForUnlocked(ability_id)) return;
        int currentLevel = unlocked_abilities.get(ability_id);
        // Levels never drop below 1 this way; removing the id is the only way to lock it.
        if (currentLevel <= 1) return;
        unlocked_abilities.put(ability_id, currentLevel - 1);
    }

    public void copyFrom(PlayerAbility source)
    {
        this.selector = source.selector;
        // The map is shared, not copied, so later changes made through either object show on both.
        this.unlocked_abilities = source.unlocked_abilities;
    }

    public void saveNBTData(CompoundTag nbt)
    {
        nbt.m_128405_("discrafted/current_ability", this.selector);
        // Stored as a flat array of id/level pairs
        int[] abilityData = unlocked_abilities.entrySet().stream().flatMapToInt(entry ->
                IntStream.of(entry.getKey(), entry.getValue())).toArray();
        // Pair order follows the HashMap iteration, e.g. {3=2, 5=1} may be stored as [3, 2, 5, 1].
        nbt.m_128385_("discrafted/unlocked_abilities", abilityData);

    }

    public void loadNBTData(CompoundTag nbt)
    {
        this.selector = nbt.m_128451_("discrafted/current_ability");
        int[] abilityData = nbt.m_128465_("discrafted/unlocked_abilities");
        unlocked_abilities.clear();
        // Reads two entries per step, so the array must have even length; old entries were cleared
        // first, so only the saved pairs remain.
        for (int i = 0; i < abilityData.length; i += 2)
        {
            unlocked_abilities.put(abilityData[i], abilityData[i + 1]);
        }
    }
}
