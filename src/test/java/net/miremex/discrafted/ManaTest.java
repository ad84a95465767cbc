/*
 * Ticks the game and compares the server's mana, the client's synced copy and the mana bar
 * textures, first part-way up and then at the cap.
 */
package net.miremex.discrafted;

import java.util.List;

import org.junit.jupiter.api.Test;

import static net.miremex.discrafted.Console.count;
import static net.miremex.discrafted.Console.number;
import static org.junit.jupiter.api.Assertions.assertEquals;

class ManaTest {
    @Test
    void manaRefillsOnEveryPlayerTickUpToAHundredAndTheBarFollows() throws Exception {
        // 100 ticks at 0.2 mana each give 20. A further 420 ticks would give 104, which is capped
        // at 100.
        Console game = new Console("tick 100", "status", "frame", "tick 420", "status", "tick 5", "frame");
        List<String> status = game.after("status", 0);
        // A tenth for the START and a tenth for the END of each player tick
        assertEquals(20, number(status, "server mana:"), 0.01);
        assertEquals(20, number(status, "client mana:"));
        List<String> frame = game.after("frame", 0);
        // All ten empty icons are drawn, with one filled icon per 10 mana on top: 20 mana gives
        // two filled icons and 100 gives ten.
        assertEquals(10, count(frame, "textures/mana/mana_empty"));
        assertEquals(2, count(frame, "textures/mana/mana_filled"));

        List<String> full = game.after("status", 1);
        assertEquals(100, number(full, "server mana:"), 0.0001);
        assertEquals(100, number(full, "client mana:"));
        // Once mana sits at the cap, further ticks send no sync packet.
        assertEquals(0, count(game.after("tick 5"), "packet sent ManaSyncPacketS2C"));
        assertEquals(10, count(game.after("frame", 1), "textures/mana/mana_filled"));
    }
}
