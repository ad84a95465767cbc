package net.miremex.discrafted;

import java.util.List;

import org.junit.jupiter.api.Test;

import static net.miremex.discrafted.Console.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MarkTest {
    /** The mark quads of a frame: the players' in the order they were drawn, then the first-person arm's. */
    static List<String> marks(List<String> frame) {
        List<String> marks = frame.stream().filter(l -> l.contains("textures/layer/outsider_mark")).toList();
        assertEquals(3, marks.size(), String.join("\n", frame));
        assertTrue(frame.indexOf(marks.get(2)) > frame.indexOf(find(frame, "first-person right arm player Dev")));
        return marks;
    }

    @Test
    void theMarkIsOnTheRightArmInBothViewsAndBrightWhileAnAbilityIsHeld() throws Exception {
        Console game = new Console("/discrafted ability unlock Dev 0", "join Steve", "tick 120", "frame",
                "hold G", "tick", "frame");
        List<String> frame = game.after("frame", 0);
        assertTrue(frame.indexOf(find(frame, "entity player Dev (default)")) < frame.indexOf(find(frame, "entity player Steve (slim)")));
        List<String> marks = marks(frame);
        marks.forEach(mark -> assertTrue(mark.contains("outsider_mark.png"), mark));
        // The slim arm is narrower and sits elsewhere on the model
        assertNotEquals(marks.get(0), marks.get(1));

        List<String> held = marks(game.after("frame", 1));
        // Only the first-person arm shows the active mark
        assertEquals(marks.get(0), held.get(0));
        assertEquals(marks.get(2).replace("outsider_mark.png", "outsider_mark_active_e.png"), held.get(2));
    }
}
