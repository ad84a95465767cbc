/*
 * Starts the game with a single status input and reads the whole log. It checks the registration
 * line of each named item, effect, attribute, tab, overlay and key mapping, the number of particle
 * types and the load message. Dev's status must then list the three capabilities, with mana
 * starting at 0.0.
 */
package net.miremex.discrafted;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModLoadsTest {
    @Test
    void theModLoadsWithItsEntriesAndDevHasItsData() throws Exception {
        Console game = new Console("status");
        List<String> out = game.out;
        // Each assertion names its entry, so a failure shows which registration is missing.
        for (String entry : List.of("item discrafted:void_rune", "mob_effect discrafted:dark_vision",
                "mob_effect discrafted:time_dilation", "attribute discrafted:time_dilation",
                "creative_mode_tab discrafted:discrafted_tab", "overlay discrafted:mana",
                "key mapping key.discrafted.use_ability", "key mapping key.discrafted.cancel_ability",
                "key mapping key.discrafted.change_ability", "key mapping key.discrafted.upgrade_ability"))
            assertTrue(out.contains("registered " + entry), entry);
        // An exact count: adding or removing a particle type means changing this number.
        assertEquals(6, Console.count(out, "registered particle_type discrafted:"));
        assertTrue(out.contains("mod discrafted loaded"));
        String status = Console.join(game.after("status"));
        assertTrue(status.contains("server mana: 0.0"), status);
        assertTrue(status.contains("discrafted:mana") && status.contains("discrafted:marked") && status.contains("discrafted:ability"), status);
    }
}
