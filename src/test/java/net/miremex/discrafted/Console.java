package net.miremex.discrafted;

import java.util.List;
import java.util.stream.Collectors;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the game with the mod, types the lines into its console and keeps what it printed.
 */
class Console {
    final List<String> out;

    Console(String... lines) throws Exception {
        out = Launcher.run(lines);
    }

    /** What was printed after the input line, up to the next input line. */
    List<String> after(String input) {
        int start = out.lastIndexOf("> " + input);
        assertTrue(start >= 0, "no input " + input);
        int end = start + 1;
        while (end < out.size() && !out.get(end).startsWith("> ")) end++;
        return out.subList(start + 1, end);
    }

    /** The same, for the n-th (from 0) time the line was typed. */
    List<String> after(String input, int n) {
        int start = -1;
        for (int i = 0; i <= n; i++) start = out.subList(start + 1, out.size()).indexOf("> " + input) + start + 1;
        int end = start + 1;
        while (end < out.size() && !out.get(end).startsWith("> ")) end++;
        return out.subList(start + 1, end);
    }

    static long count(List<String> lines, String part) {
        return lines.stream().filter(l -> l.contains(part)).count();
    }

    static String find(List<String> lines, String part) {
        return lines.stream().filter(l -> l.contains(part)).findFirst().orElse("");
    }

    /** The number that follows the given text on the first line holding it. */
    static double number(List<String> lines, String part) {
        String line = find(lines, part);
        assertTrue(!line.isEmpty(), "no line with " + part + " in\n" + join(lines));
        return Double.parseDouble(line.substring(line.indexOf(part) + part.length()).trim().split("[ ,)]")[0]);
    }

    static String join(List<String> lines) {
        return lines.stream().collect(Collectors.joining("\n"));
    }
}
