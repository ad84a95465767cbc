// Stand-in for the game's input constants: key types and GLFW key names for the console.
package com.mojang.blaze3d.platform;

import java.util.Map;

public class InputConstants {
    public enum Type { KEYSYM }

    private static final Map<String, Integer> NAMED = Map.of("SPACE", 32, "ESCAPE", 256, "ENTER", 257, "LEFT_SHIFT", 340, "LEFT_ALT", 342);

    /** GLFW key code of a name such as G, 7, ENTER or LEFT_ALT; -1 if unknown. */
    public static int code(String name) {
        String n = name.toUpperCase();
        if (n.length() == 1 && (Character.isLetterOrDigit(n.charAt(0)))) return n.charAt(0);
        return NAMED.getOrDefault(n, -1);
    }

    /** Display name of a GLFW key code, as the controls show it. */
    public static String name(int code) {
        if ((code >= 'A' && code <= 'Z') || (code >= '0' && code <= '9')) return String.valueOf((char) code);
        for (Map.Entry<String, Integer> e : NAMED.entrySet()) {
            if (e.getValue() == code) {
                String s = e.getKey().replace('_', ' ').toLowerCase();
                return Character.toUpperCase(s.charAt(0)) + s.substring(1);
            }
        }
        return "Key " + code;
    }
}
