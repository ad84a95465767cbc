// Stand-in for a shader program: only its name, which draws record.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {
}
