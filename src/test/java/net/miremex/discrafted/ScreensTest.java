/*
 * Drives the two ability screens with typed key presses and mouse input and checks the drawn
 * frames, Dev's inventory and his capability. The J key opens the upgrade screen, where clicking
 * the Blink button shows its details and its price in void runes, and ENTER unlocks or levels
 * Blink for that price. The LEFT_ALT key opens the ring of unlocked abilities, where clicking one
 * sends the new selection to the server and closes the screen.
 */
package net.miremex.discrafted;

import java.util.List;

import org.junit.jupiter.api.Test;

import static net.miremex.discrafted.Console.count;
import static net.miremex.discrafted.Console.find;
import static net.miremex.discrafted.Console.join;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ScreensTest {
    @Test
    void enterUnlocksThenLevelsAbilitiesForVoidRunes() throws Exception {
        // Each ENTER is followed by two ticks and a status, so each status shows the result of one
        // press.
        Console game = new Console("/give Dev discrafted:void_rune 10", "press J", "tick",
                "click 64 126", "tick", "frame",
                "press ENTER", "tick 2", "status", "press ENTER", "tick 2", "status", "frame",
                "press ENTER", "tick 2", "status");
        assertTrue(game.after("tick", 0).contains("screen opened AbilityUnlockingScreen"));
        String details = join(game.after("frame", 0));
        assertTrue(details.contains("text \"Blink\"") && details.contains("text \"Teleport a short\""), details);
        // The price of 2 runes is drawn in white while Dev has enough runes.
        assertTrue(details.contains("text \"2\" at 241.0,170.0 #FFFFFF"), details);
        assertEquals(0, count(game.after("frame", 0), "at 246.0,61.0"));

        // The first ENTER costs 2 runes (10 to 8) and unlocks Blink at level 1.
        assertTrue(find(game.after("status", 0), "inventory").contains("8 discrafted:void_rune"));
        assertTrue(find(game.after("status", 0), "capabilities").contains("unlocked_abilities:[0, 1]"));
        // The second costs 2 more (8 to 6) and raises Blink to level 2, its maximum.
        assertTrue(find(game.after("status", 1), "inventory").contains("6 discrafted:void_rune"));
        assertTrue(find(game.after("status", 1), "capabilities").contains("unlocked_abilities:[0, 2]"));
        List<String> atMax = game.after("frame", 1);
        assertTrue(join(atMax).contains("text \"MAX\""));
        // At the maximum the screen shows MAX in place of a price.
        assertEquals(0, count(atMax, "text \"2\""));
        assertTrue(find(game.after("status", 2), "capabilities").contains("unlocked_abilities:[0, 2]"));
        // A third ENTER at the maximum changes neither the level nor the inventory.
        assertEquals(find(game.after("status", 1), "inventory"), find(game.after("status", 2), "inventory"));
    }

    @Test
    void tooFewRunesShowTheRedPriceAndUnlockNothing() throws Exception {
        Console game = new Console("/give Dev discrafted:void_rune 1", "press J", "tick",
                "click 64 126", "tick", "frame", "press ENTER", "tick 2", "status");
        // With 1 rune against a price of 2, the price is drawn in another colour and the press
        // does nothing.
        assertTrue(join(game.after("frame")).contains("text \"2\" at 241.0,170.0 #941B1B"));
        assertTrue(find(game.after("status"), "capabilities").contains("unlocked_abilities:[]"));
        assertTrue(find(game.after("status"), "inventory").contains("1 discrafted:void_rune"));
    }

    @Test
    void leftAltOpensTheRingAndAClickSelects() throws Exception {
        Console game = new Console("/discrafted ability unlock Dev 0", "/discrafted ability unlock Dev 3",
                "tick", "frame", "press LEFT_ALT", "tick", "mouse 160 45", "frame", "click 160 195", "tick 2", "status");
        assertTrue(join(game.after("frame", 0)).contains("textures/gui/icons.png"));
        assertTrue(game.after("tick", 1).contains("screen opened AbilitySelectorScreen"));
        List<String> ring = game.after("frame", 1);
        // The usual HUD icons are not drawn while the ring is open.
        assertEquals(0, count(ring, "textures/gui/icons.png"));
        assertEquals(1, count(ring, "button/blink.png"));
        assertEquals(1, count(ring, "button/dark_vision.png"));
        // Only the hovered ability's name is drawn.
        assertEquals(1, count(ring, "text \"Blink\""));
        assertTrue(game.after("click 160 195").contains("screen closed"));
        assertTrue(game.after("click 160 195").contains("packet sent SelectedAbilitySwitchPacketC2S"));
        assertTrue(find(game.after("status"), "capabilities").contains("current_ability:3"));
    }
}
