// Stand-in for a resource reload listener: resources are read once here, so it is a marker only.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
}
