/*
 * Exercises PlayerAbility directly, without a game. It checks that ID-level pairs and the
 * selection survive an NBT save and load, and that levels stay between 1 and each ability's
 * maximum whatever calls are made.
 */
package net.miremex.discrafted;

import java.util.Map;

import net.miremex.discrafted.capability.ability.PlayerAbility;
import net.minecraft.nbt.CompoundTag;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class PlayerAbilityTest {
    @Test
    void idLevelPairsAndSelectionSurviveNbt() {
        PlayerAbility saved = new PlayerAbility();
        saved.addUnlocked(0);
        saved.addUnlocked(3);
        saved.addUnlocked(5);
        // Takes ability 5 to level 2, so the saved pairs hold more than newly unlocked levels.
        saved.levelUpAbility(5);
        saved.setSelected(3);
        CompoundTag nbt = new CompoundTag();
        saved.saveNBTData(nbt);

        PlayerAbility loaded = new PlayerAbility();
        loaded.addUnlocked(1);
        // Ability 1 was unlocked before loading and is gone afterwards, so loading replaces the
        // earlier state.
        loaded.loadNBTData(nbt);
        assertEquals(Map.of(0, 1, 3, 1, 5, 2), loaded.getUnlocked());
        assertEquals(3, loaded.getSelected());
    }

    @Test
    void levelsStayBetweenOneAndTheMaximum() {
        PlayerAbility ability = new PlayerAbility();
        // Leveling or setting an ability that is still locked does not unlock it.
        ability.levelUpAbility(0);
        ability.setAbilityLevel(0, 2);
        assertFalse(ability.checkForUnlocked(0));

        ability.addUnlocked(0);
        // Leveling down at level 1 stays at 1.
        ability.levelDownAbility(0);
        assertEquals(1, ability.getAbilityLevel(0));
        ability.levelUpAbility(0);
        ability.levelUpAbility(0);
        assertEquals(2, ability.getAbilityLevel(0));
        assertFalse(ability.isUpgradable(0));
        // Blink's maximum is 2, so setting it to 3 is ignored.
        ability.setAbilityLevel(0, 3);
        assertEquals(2, ability.getAbilityLevel(0));
        // Unlocking an ability again keeps its current level.
        ability.addUnlocked(0);
        assertEquals(2, ability.getAbilityLevel(0));
        ability.levelDownAbility(0);
        assertEquals(1, ability.getAbilityLevel(0));

        ability.addUnlocked(5);
        // Ability 5 takes level 3, so each ability has its own maximum.
        ability.setAbilityLevel(5, 3);
        assertEquals(3, ability.getAbilityLevel(5));
    }
}
