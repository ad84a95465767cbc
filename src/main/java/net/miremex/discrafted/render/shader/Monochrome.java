/*
 * Binds ShaderProgram to the discrafted monochrome post-effect JSON.
 */
package net.miremex.discrafted.render.shader;

import net.minecraft.resources.ResourceLocation;

public class Monochrome extends ShaderProgram {
    public Monochrome() {
        super(new ResourceLocation("discrafted", "shaders/post/monochrome.json"));
    }
}
