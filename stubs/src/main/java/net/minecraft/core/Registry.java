// Stand-in for Minecraft's Registry: only a type for registry keys here; the registries themselves are Forge's.
package net.minecraft.core;

public interface Registry<T> {
}
