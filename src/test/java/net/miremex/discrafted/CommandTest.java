/*
 * Runs one game session of /discrafted ability commands against player Dev and checks each reply,
 * then checks that the server capability and the client's upgrade screen follow the changes. The
 * inputs run in the order given, so each assertion sees the state left by every earlier line.
 * Console.after cuts out what one input printed, and its indexed form tells repeated inputs apart.
 */
package net.miremex.discrafted;

import org.junit.jupiter.api.Test;

import static net.miremex.discrafted.Console.count;
import static net.miremex.discrafted.Console.find;
import static net.miremex.discrafted.Console.join;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommandTest {
    @Test
    void operatorsManageAbilitiesAndTheClientFollows() throws Exception {
        // IDs 0 and 3 are Blink and Dark Vision. The command that sets Blink back to level 1 sits
        // between the two frames, so only the second frame shows that level.
        Console game = new Console(
                "/discrafted ability unlock Dev 0", "/discrafted ability unlock Dev 3",
                "/discrafted ability list", "/discrafted ability list Dev",
                "/discrafted ability level Dev 0 2", "/discrafted ability level Dev 0 3",
                "/discrafted ability level Dev 0 0",
                "/discrafted ability revoke Dev 3", "/discrafted ability revoke Dev 3",
                "/discrafted ability list Nobody",
                "join Alex", "as Alex /discrafted ability list",
                "status", "press J", "tick", "frame",
                "/discrafted ability level Dev 0 1", "tick", "click 64 126", "tick", "frame");
        assertEquals("Unlocked ability with ID 0 (Blink) for player Dev", game.after("/discrafted ability unlock Dev 0").get(0));
        assertTrue(join(game.after("/discrafted ability list")).contains("Blink | Level: 1\n - Ability : Dark Vision | Level: 1"));
        assertTrue(join(game.after("/discrafted ability list Dev")).startsWith("Dev's unlocked abilities:"));
        assertEquals("Leveled up ability 'Blink' to level 2.", game.after("/discrafted ability level Dev 0 2").get(0));
        // Blink's maximum is 2, so the command itself refuses 3 and names that maximum in its
        // error.
        assertTrue(find(game.after("/discrafted ability level Dev 0 3"), "[error]").contains("beyond the maximum level of 2"));
        // Zero never reaches the command: the integer argument has a minimum of 1, and the parser
        // rejects the value first.
        assertEquals("[error] Integer must not be less than 1, found 0", game.after("/discrafted ability level Dev 0 0").get(0));
        // Both revokes are typed the same way, so the index picks each one's output. The first
        // removes Dark Vision, and the second finds nothing to remove.
        assertTrue(game.after("/discrafted ability revoke Dev 3", 0).get(0).startsWith("Revoked ability with ID 3"));
        assertTrue(game.after("/discrafted ability revoke Dev 3", 1).get(0).contains("is not unlocked for player Dev"));
        assertEquals("[error] No player was found", game.after("/discrafted ability list Nobody").get(0));
        // Alex types the list command that worked for Dev but gets the parser's error, so the
        // command is not open to him.
        assertEquals("[error] Incorrect argument for command", game.after("as Alex /discrafted ability list").get(0));

        // The capability stores flat ID-level pairs, so [0, 2] reads as Blink at level 2 with Dark
        // Vision gone.
        assertTrue(find(game.after("status"), "capabilities").contains("unlocked_abilities:[0, 2]"));
        // The client's copy, as the upgrade screen draws it: Blink unlocked, Dark Vision locked again
        String frame = join(game.after("frame", 0));
        assertTrue(frame.contains("button/blink.png") && frame.contains("button/dark_vision_locked.png"), frame);
        assertEquals(0, count(game.after("frame", 0), "button/blink_locked.png"));
        // A level set by command reaches the client too
        assertTrue(game.after("frame", 1).contains("text \"1\" at 252.0,61.0 #FFFFFF blend"), join(game.after("frame", 1)));
    }
}
