// Stand-in for a render type: a named way of drawing with a texture.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); } // entityTranslucent

    @Override
    public String toString() { return name + " " + Minecraft.texture(texture); }
}
