// Stand-in for a particle's sprite set: the textures listed in its definition assets/<ns>/particles/<name>.json.
package net.minecraft.client.particle;

import java.io.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import standin.Out;

public class SpriteSet {
    final List<ResourceLocation> sprites = new ArrayList<>();

    /** Reads the particle definition; a missing one is printed and leaves the set empty. */
    public SpriteSet(String ns, String name) {
        InputStream in = Minecraft.resource(ns, "particles/" + name + ".json");
        if (in == null) {
            if (!ns.equals("minecraft")) Out.line("missing particle definition assets/" + ns + "/particles/" + name + ".json");
            return;
        }
        try (InputStreamReader r = new InputStreamReader(in)) {
            for (JsonElement t : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("textures")) {
                String[] s = t.getAsString().split(":", 2);
                sprites.add(new ResourceLocation(s.length == 2 ? s[0] : "minecraft", "textures/particle/" + s[s.length - 1] + ".png"));
            }
        } catch (Exception e) {
            Out.line("broken particle definition " + ns + ":" + name + ": " + e.getMessage());
        }
    }

    /** get: the sprite for this point of a particle's life */
    public ResourceLocation get(int age, int lifetime) {
        if (sprites.isEmpty()) return null;
        return sprites.get(lifetime <= 0 ? 0 : Math.max(0, Math.min(sprites.size() - 1, age * (sprites.size() - 1) / lifetime)));
    }

    /** get: a random sprite */
    public ResourceLocation m_213979_(RandomSource random) {
        return sprites.isEmpty() ? null : sprites.get(random.nextInt(sprites.size()));
    }
}
