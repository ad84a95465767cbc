/*
 * Runs whole scripted sessions through Console. Each test feeds it commands (chat commands, key
 * presses, clicks, tick counts, status and frame dumps), then checks the recorded lines with
 * count, find and number. castAfter builds the shared script of unlocking one ability id, choosing
 * it on the ring and casting with G, with a status dump before and after the cast. play appends
 * extra steps to that script. Mana regenerates 0.2 per tick in these runs, so the wait length sets
 * how much a cast can spend.
 */
package net.miremex.discrafted;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static net.miremex.discrafted.Console.count;
import static net.miremex.discrafted.Console.find;
import static net.miremex.discrafted.Console.number;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AbilityUseTest {
    /** Unlocks the one ability, selects it on the ring, waits the given ticks and casts it once. */
    static List<String> castAfter(int id, int ticks, String... setup) {
        List<String> lines = new ArrayList<>(List.of("/discrafted ability unlock Dev " + id));
        lines.addAll(List.of(setup));
        // Two statuses: the first before the cast, the second after it, read by later tests as
        // after("status", 1).
        lines.addAll(List.of("press LEFT_ALT", "tick", "click 160 195", "tick " + ticks, "status",
                "hold G", "tick", "release G", "tick 2", "status"));
        return lines;
    }

    static Console play(List<String> lines, String... more) throws Exception {
        // Copied so the caller's list stays unchanged.
        List<String> all = new ArrayList<>(lines);
        all.addAll(List.of(more));
        return new Console(all.toArray(new String[0]));
    }

    @Test
    void tooLittleManaRefusesAndXCancels() throws Exception {
        // The handler ignores the keys for its first 20 calls, two a tick
        Console game = new Console("/discrafted ability unlock Dev 0", "tick 10", "hold G", "tick", "release G", "tick 2",
                "tick 100", "hold G", "tick", "hold X", "tick", "release G", "tick 2", "release X", "status");
        // The first press comes after the 20-call wait, but with only about 2 mana it is refused.
        assertTrue(game.after("tick", 0).contains("[action bar] Not enough mana to use [Blink]"));
        // The second try is cancelled by holding X before G is released, so no packet leaves in
        // the whole run.
        assertEquals(0, count(game.out, "packet sent AbilityUsePacketC2S"));
        // Nothing was taken: 117 ticks of regeneration
        assertEquals(23.4, number(game.after("status"), "server mana:"), 0.01);
    }

    @Test
    void aSecondCastWithinTheCooldownDoesNothing() throws Exception {
        Console game = play(castAfter(0, 200), "hold G", "tick", "release G", "tick 2", "tick 20",
                "hold G", "tick", "release G", "tick 2");
        // The nth "tick 2" follows the nth cast attempt. The first attempt sends. The one 3 ticks
        // later is inside the cooldown. The one 26 ticks after the first sends again.
        assertEquals(1, count(game.after("tick 2", 0), "packet sent AbilityUsePacketC2S"));
        assertEquals(0, count(game.after("tick 2", 1), "packet sent AbilityUsePacketC2S"));
        assertEquals(1, count(game.after("tick 2", 2), "packet sent AbilityUsePacketC2S"));
    }

    @Test
    void blinkClimbsALedgeStopsShortOfAWallAndFlashes() throws Exception {
        // Two stacked stone blocks at z 5 form a ledge that the blink lands on top of, at y 66.
        Console ledge = play(castAfter(0, 100, "/setblock 0 64 5 stone", "/setblock 0 65 5 stone"), "frame", "tick", "frame");
        List<String> cast = ledge.after("tick 2");
        assertTrue(cast.contains("teleport Dev to 0.50 66.00 5.50"), String.join("\n", cast));
        assertTrue(find(cast, "particles discrafted:blink-fire").contains("x20"));
        assertTrue(cast.contains("sound discrafted:blink_use at 0.50 66.00 5.50"));
        // 101 ticks of waiting give about 20.2 mana, which the cast uses up on both server and
        // client.
        assertEquals(0, number(ledge.after("status", 1), "server mana:"), 1);
        assertEquals(0, number(ledge.after("status", 1), "client mana:"), 1);
        // Alpha of the blue overlay on one frame and again one tick later: it must fall but stay
        // above 0.
        double first = number(ledge.after("frame", 0), "rgba(0.0,0.6,0.9,");
        double second = number(ledge.after("frame", 1), "rgba(0.0,0.6,0.9,");
        assertTrue(first > second && second > 0, first + " then " + second);

        Console wall = play(castAfter(0, 100, "/setblock 0 64 5 stone", "/setblock 0 65 5 stone",
                "/setblock 0 66 5 stone", "/setblock 0 67 5 stone"));
        // Four blocks are too tall to climb, so the blink ends at the wall's face, z 5.00.
        assertTrue(wall.after("tick 2").contains("teleport Dev to 0.50 65.62 5.00"));
    }

    @Test
    void windblastPushesAndHurtsWhatIsInFront() throws Exception {
        // Silverfish at z 3 and z -3; only the one at z 3 counts as in front.
        Console game = play(castAfter(1, 150, "/summon silverfish 0.5 64 3", "/summon silverfish 0.5 64 -3"));
        List<String> cast = game.after("tick 2");
        // Silverfish start at 8 health, so 1.5 damage leaves 6.5.
        assertTrue(cast.contains("hurt silverfish#3 by generic for 1.5, health 6.5"), String.join("\n", cast));
        assertEquals(0, count(cast, "silverfish#4"));
        String near = find(game.after("status", 1), "near:");
        // The hit one moved from z 3 to 4.5 and up to y 64.2; the other did not move.
        assertTrue(near.contains("silverfish#3 at 0.5 64.2 4.5") && near.contains("silverfish#4 at 0.5 64.0 -3.0"), near);
        // 151 ticks give about 30.2 mana, all spent by the cast.
        assertEquals(0, number(game.after("status", 1), "server mana:"), 1);
    }

    @Test
    void devouringSwarmSendsFiveSilverfishAtTheCreatureAimedAt() throws Exception {
        Console game = play(castAfter(2, 200, "join Alex", "/tp Alex 0.5 64 15"), "tick 20");
        List<String> cast = game.after("tick 2");
        assertEquals(5, count(cast, "spawn silverfish"));
        assertTrue(cast.contains("sound discrafted:devouring_swarm at 0.50 64.00 0.50"));
        String near = find(game.after("status", 1), "near:");
        // Counts "team Dev" by how much the string shrinks when it is removed: all five silverfish
        // must be on Dev's team.
        assertEquals(5, (near.length() - near.replace("team Dev", "").length()) / "team Dev".length(), near);
        assertTrue(count(game.after("tick 20"), "hurt Alex by mob") > 0);
        // 201 ticks give about 40.2 mana, all of it spent.
        assertEquals(0, number(game.after("status", 1), "server mana:"), 1);
    }

    @Test
    void darkVisionTintsShowsCreaturesThroughWallsAndASecondCastEndsIt() throws Exception {
        Console game = play(castAfter(3, 100, "/summon silverfish 0.5 64 6", "/summon silverfish 0.5 64 13"),
                "frame", "tick 100", "hold G", "tick", "release G", "tick 2", "status", "frame");
        // The effect's 200 ticks outlast the roughly 100 before the second cast, so that cast
        // still finds it active.
        assertTrue(game.after("tick 2", 0).contains("effect discrafted:dark_vision added to Dev for 200 ticks"));
        List<String> seen = game.after("frame", 0);
        // The orange tint's alpha is above 0 while the effect is on.
        assertTrue(number(seen, "rgba(1.0,0.4,0.0,") > 0);
        // Only the silverfish within 10 blocks is drawn through blocks
        assertTrue(find(seen, "entity silverfish#3").contains("polygon-offset"));
        assertEquals(1, count(seen, "polygon-offset"));

        // The second cast removes the effect instead of adding it again.
        assertTrue(game.after("tick 2", 1).contains("effect discrafted:dark_vision removed from Dev"));
        // Only the regeneration of the 103 ticks between: taking the effect away costs nothing
        assertEquals(20.6, number(game.after("status", 2), "server mana:") - number(game.after("status", 1), "server mana:"), 0.01);
        List<String> after = game.after("frame", 1);
        // With the effect gone, the tint's alpha is 0 and nothing is drawn through blocks.
        assertEquals(0, number(after, "rgba(1.0,0.4,0.0,"));
        assertEquals(0, count(after, "polygon-offset"));
    }
}
