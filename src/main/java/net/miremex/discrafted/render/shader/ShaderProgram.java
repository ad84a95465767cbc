/*
 * Holds one post-effect resource and toggles it on a GameRenderer. The debounce flag makes
 * repeated enableShader calls load the effect only once, until disableShader clears the flag.
 */
package net.miremex.discrafted.render.shader;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;

public abstract class ShaderProgram {
    private final ResourceLocation shaderLoc;
    /**
     * disableShader calls the renderer every time, even when the effect is already off.
     */
    private boolean debounce = false;

    public ShaderProgram(ResourceLocation shaderLoc) {
        this.shaderLoc = shaderLoc;
    }

    public void enableShader(GameRenderer renderer) {
        if (!debounce) {
            debounce = true;
            renderer.m_109128_(shaderLoc);
        }
    }

    public void disableShader(GameRenderer renderer) {
        debounce = false;
        renderer.m_109086_();
    }
}
