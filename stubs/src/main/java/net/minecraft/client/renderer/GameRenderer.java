// Stand-in for the game renderer: the camera and the post effect, read from the mods' JSON resources.
package net.minecraft.client.renderer;

import java.io.*;
import java.util.*;
import com.google.gson.*;
import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.*;
import net.minecraft.resources.ResourceLocation;
import standin.Out;

public class GameRenderer {
    private final Camera camera = new Camera();
    private String postEffect;

    public static ShaderInstance m_172811_() { return new ShaderInstance("position_color"); } // getPositionColorShader

    public Camera m_109153_() { return camera; } // getMainCamera

    /** loadEffect: reads the post chain; its passes name the programs it runs. */
    public void m_109128_(ResourceLocation id) {
        m_109086_();
        InputStream in = Minecraft.resource(id.getNamespace(), id.getPath());
        if (in == null) {
            Out.line("missing post effect " + id);
            return;
        }
        List<String> programs = new ArrayList<>();
        // Only the pass names are read here, while the game also builds each pass's program and
        // render targets into a post chain.
        try (InputStreamReader r = new InputStreamReader(in)) {
            JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
            for (JsonElement pass : json.getAsJsonArray("passes")) programs.add(pass.getAsJsonObject().get("name").getAsString());
        } catch (Exception e) {
            Out.line("broken post effect " + id + ": " + e.getMessage());
            return;
        }
        postEffect = id.toString();
        Out.line("post effect loaded " + id + " passes " + programs);
    }

    public void m_109086_() { // shutdownEffect
        if (postEffect == null) return;
        Out.line("post effect shut down " + postEffect);
        postEffect = null;
    }

    public void renderPostEffect() {
        if (postEffect != null) RenderSystem.record("post effect " + postEffect);
    }
}
