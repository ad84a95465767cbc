/*
 * Builds up Dev's abilities, selection and mana in one session, then checks that the saved
 * capability text is unchanged after a relog and, apart from mana, after a death.
 */
package net.miremex.discrafted;

import org.junit.jupiter.api.Test;

import static net.miremex.discrafted.Console.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayerDataTest {
    @Test
    void abilitiesSelectionAndManaSurviveRelogAndDeath() throws Exception {
        // "tick" plus "tick 49" make 50 ticks at 0.2 mana each, which is the 10.0 checked below.
        Console game = new Console(
                "/discrafted ability unlock Dev 0", "/discrafted ability unlock Dev 3",
                "/discrafted ability level Dev 0 2",
                // Dark Vision sits at the bottom of the two-button ring
                "press LEFT_ALT", "tick", "click 160 195", "tick 49",
                "status", "relog", "status", "tick", "die", "status");
        String before = find(game.after("status", 0), "capabilities:");
        // Flat ID-level pairs: Blink at level 2 and Dark Vision at level 1.
        assertTrue(before.contains("current_ability:3") && before.contains("unlocked_abilities:[0, 2, 3, 1]"), before);
        assertTrue(before.contains("mana:10.0"), before);
        assertEquals(before, find(game.after("status", 1), "capabilities:"));
        String afterDeath = find(game.after("status", 2), "capabilities:");
        // One tick passes between the relog and the death, so mana is left out here and checked on
        // its own.
        assertEquals(before.replaceAll("mana:[0-9.]+", ""), afterDeath.replaceAll("mana:[0-9.]+", ""));
        // 10.0 plus one tick's 0.2 is 10.2, so mana is kept through death.
        assertTrue(afterDeath.contains("mana:10.2"), afterDeath);
    }
}
