// Stand-in for Minecraft's ResourceLocation: a namespace:path id ("minecraft" when no namespace is given).
package net.minecraft.resources;

public class ResourceLocation {
    private final String namespace, path;

    public ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }

    /**
     * There is no character check, and ":x" gets namespace "" where Minecraft keeps "minecraft".
     */
    public ResourceLocation(String id) {
        int i = id.indexOf(':');
        namespace = i < 0 ? "minecraft" : id.substring(0, i);
        path = i < 0 ? id : id.substring(i + 1);
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }

    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
