/*
 * Checks the time-stop effect. A caster's own cast adds the effect for 200 ticks, loads a
 * monochrome post shader, spends the mana and holds an arrow in place until the effect ends. A
 * second test gives the effect to Alex and shows that arrows, falling blocks, another player's
 * turn and his rain ticks freeze only near Alex. It also shows that Alex is not drawn and that
 * held block ticks run again once the effect is gone.
 */
package net.miremex.discrafted;

import java.util.List;

import org.junit.jupiter.api.Test;

import static net.miremex.discrafted.Console.count;
import static net.miremex.discrafted.Console.find;
import static net.miremex.discrafted.Console.join;
import static net.miremex.discrafted.Console.number;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TimeStopTest {
    @Test
    void timeDilationStopsWhatIsAroundTheCasterAndGreysTheScreen() throws Exception {
        Console game = AbilityUseTest.play(AbilityUseTest.castAfter(4, 400),
                "/summon arrow 2 66 3 0 0 0.5", "tick 10", "status", "frame", "tick 200", "status");
        List<String> cast = game.after("tick 2");
        assertTrue(cast.contains("effect discrafted:time_dilation added to Dev for 200 ticks"), join(cast));
        assertTrue(cast.contains("post effect loaded discrafted:shaders/post/monochrome.json passes [color_convolve, blit]"));
        List<String> stopped = game.after("status", 2);
        assertTrue(find(stopped, "attributes").contains("discrafted:time_dilation=1.0"));
        // The cast uses up almost all mana, so the server value is close to 0.
        assertEquals(0, number(stopped, "server mana:"), 3);
        // The arrow was summoned moving 0.5 along z, yet ten ticks later it is still where it
        // started.
        assertTrue(find(stopped, "near:").contains("arrow#3 at 2.0 66.0 3.0"));
        assertTrue(join(game.after("frame")).contains("post effect discrafted:shaders/post/monochrome.json"));

        List<String> after = game.after("tick 200");
        assertTrue(after.contains("effect discrafted:time_dilation removed from Dev"));
        assertTrue(after.contains("post effect shut down discrafted:shaders/post/monochrome.json"));
        // The attribute is 1.0 while the effect lasts and back to 0.0 after it.
        assertTrue(find(game.after("status", 3), "attributes").contains("discrafted:time_dilation=0.0"));
    }

    @Test
    void everythingNearAnotherStopperFreezesAndHeIsHidden() throws Exception {
        // Alex stands at z 15. Dev is 3 blocks away at z 18 and is later moved to z 40. Each arrow
        // and each sand block has a twin near Alex and another far away at z 60. Five seconds of
        // the effect last 100 ticks.
        Console game = new Console("join Alex", "/tp Alex 0.5 64 15", "/tp Dev 0.5 64 18",
                "/effect give Alex discrafted:time_dilation 5",
                "/summon arrow 2 66 15 0 0 0.5", "/summon arrow 2 66 60 0 0 0.5",
                "/setblock 3 70 15 sand", "/setblock 3 70 60 sand", "/setblock 8 66 15 sand",
                "status", "tick 20", "look 90 0", "tick", "status", "frame", "as Alex attack",
                "/tp Dev 0.5 64 40", "tick", "status", "tick 100", "status");
        List<String> stopped = game.after("tick 20");
        // No line reports the sand near Alex one block lower, so neither block started to fall.
        assertEquals(0, count(stopped, "at 3 69 15"));
        assertEquals(0, count(stopped, "at 8 65 15"));
        // The far sand falls freely to the ground.
        assertTrue(stopped.contains("block minecraft:sand at 3 64 60"));
        // The far arrow flies on and sticks in the ground.
        assertTrue(stopped.contains("arrow#5 stuck at 2.00 64.00 64.32"));
        String near = find(game.after("status", 1), "near:");
        assertTrue(near.contains("arrow#4 at 2.0 66.0 15.0"), near);
        // The turn is undone and the rain does not tick for a player in range
        assertTrue(game.after("status", 1).get(0).contains("yaw 0.0"));
        // Dev, 3 blocks from Alex, has his turn undone and the same rain tick count before and
        // after.
        assertEquals(number(game.after("status", 0), "rain ticks"), number(game.after("status", 1), "rain ticks"));
        // The frozen player is left out of the frame.
        assertEquals(0, count(game.after("frame"), "player Alex"));
        assertTrue(join(game.after("frame")).contains("post effect discrafted:shaders/post/monochrome.json"));

        // At z 40 Dev is out of range, and his rain ticks move on again.
        assertTrue(number(game.after("status", 2), "rain ticks") > number(game.after("status", 1), "rain ticks"));
        assertTrue(game.after("tick 100").contains("effect discrafted:time_dilation removed from Alex"));
        // With the effect gone, the held arrow moves again and lands about as far beyond its start
        // as the far arrow did.
        assertTrue(game.after("tick 100").contains("arrow#4 stuck at 2.00 64.00 19.32"));
        // The held block ticks run again once the stop is over
        assertTrue(game.after("tick 100").contains("block minecraft:sand at 3 64 15"));
    }
}
