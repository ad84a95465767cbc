// Stand-in for Minecraft's Component: literal or translated text; translations come from every assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.*;
import java.net.*;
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

    public String getString() { return translate ? lang().getOrDefault(text, text) : text; }

    @Override public String toString() { return getString(); }

    private static synchronized Map<String, String> lang() {
        if (lang != null) return lang;
        lang = new HashMap<>();
        try {
            ClassLoader cl = Component.class.getClassLoader();
            TreeSet<String> namespaces = new TreeSet<>();
            for (URL u : Collections.list(cl.getResources("assets"))) {
                if (u.getProtocol().equals("file")) {
                    File[] dirs = new File(u.toURI()).listFiles(File::isDirectory);
                    if (dirs != null) for (File d : dirs) namespaces.add(d.getName());
                } else if (u.openConnection() instanceof JarURLConnection c) {
                    c.getJarFile().stream().map(e -> e.getName().split("/"))
                            .filter(p -> p.length > 1 && p[0].equals("assets")).forEach(p -> namespaces.add(p[1]));
                }
            }
            for (String ns : namespaces) {
                for (URL u : Collections.list(cl.getResources("assets/" + ns + "/lang/en_us.json"))) {
                    try (Reader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
                        Map<String, String> m = new Gson().fromJson(r, new TypeToken<Map<String, String>>() {}.getType());
                        if (m != null) lang.putAll(m);
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("reading lang files", e);
        }
        return lang;
    }
}
