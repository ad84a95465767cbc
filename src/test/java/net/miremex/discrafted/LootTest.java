/*
 * Checks loot in two ways. The console's loot command rolls a chest table 400 times, and void
 * runes must turn up in about a quarter of jungle temple rolls and never in simple dungeons. The
 * launcher's datagen mode writes files into a temporary folder, and each one must match, byte for
 * byte, the file at the same relative path under src/main/resources.
 */
package net.miremex.discrafted;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import standin.launch.Launcher;

import static net.miremex.discrafted.Console.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LootTest {
    @Test
    void voidRunesTurnUpInAQuarterOfTheirChestsAndNowhereElse() throws Exception {
        Console game = new Console("loot chests/jungle_temple 400", "loot chests/simple_dungeon 400");
        String temple = find(game.after("loot chests/jungle_temple 400"), "loot chests/jungle_temple: 400 rolls");
        // The regex keeps only the digits after "discrafted:void_rune x". If the rune is missing
        // from the line, the line comes back unchanged and parseInt throws, failing the test.
        int runes = Integer.parseInt(temple.replaceAll(".*discrafted:void_rune x(\\d+).*", "$1"));
        // A quarter of 400 rolls is 100, and the bounds of 70 and 130 leave room for chance.
        assertTrue(runes > 70 && runes < 130, temple);
        assertFalse(find(game.after("loot chests/simple_dungeon 400"), ": 400 rolls").contains("void_rune"));
    }

    @Test
    void dataGenerationWritesTheShippedLootModifiers() throws Exception {
        Path out = Files.createTempDirectory("datagen");
        Launcher.main(new String[]{"--datagen", out.toString()});
        Path shipped = Path.of("src/main/resources");
        List<Path> written;
        try (Stream<Path> files = Files.walk(out)) {
            written = files.filter(Files::isRegularFile).toList();
        }
        // An exact count, so an added or dropped modifier file fails here and not only in the
        // comparison below.
        assertEquals(5, written.size());
        // Relativizing against the temporary root gives the path inside the shipped folder. A
        // generated file with no shipped twin makes readString throw.
        for (Path file : written)
            assertEquals(Files.readString(shipped.resolve(out.relativize(file))), Files.readString(file), file.toString());
    }
}
