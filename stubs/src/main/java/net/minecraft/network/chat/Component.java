// Stand-in for Minecraft's Component: literal or translated text; translations come from the mod's assets/<modid>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Component {
    private static Map<String, String> lang;
    private final String text;
    private final boolean translate;

    private Component(String text, boolean translate) { this.text = text; this.translate = translate; }

    public static Component m_237115_(String key) { return new Component(key, true); }
    public static Component m_237113_(String text) { return new Component(text, false); }
    public static Component m_237119_() { return new Component("", false); }

    /**
     * Only this mod's en_us.json is loaded, once; Minecraft's language table also holds vanilla
     * and other mods' keys, which here come back as the raw key.
     */
    public String getString() { return translate ? lang().getOrDefault(text, text) : text; }

    @Override public String toString() { return getString(); }

    /** The loaded mod's translations, read once. */
    private static synchronized Map<String, String> lang() {
        if (lang != null) return lang;
        lang = new HashMap<>();
        InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + standin.Game.modId + "/lang/en_us.json");
        if (in == null) {
            standin.Out.line("missing lang " + standin.Game.modId + ":lang/en_us.json");
            return lang;
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            lang.putAll(new Gson().fromJson(r, new TypeToken<Map<String, String>>() {}.getType()));
        } catch (IOException e) {
            throw new UncheckedIOException("reading the lang file", e);
        }
        return lang;
    }
}
