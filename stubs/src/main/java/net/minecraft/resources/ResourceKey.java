// Stand-in for the game's resource key: names a registry; equal names are equal keys.
package net.minecraft.resources;

public final class ResourceKey<T> {
    public final ResourceLocation location;

    public ResourceKey(ResourceLocation location) { this.location = location; }

    @Override public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.location.equals(location); }

    @Override public int hashCode() { return location.hashCode(); }

    @Override public String toString() { return "ResourceKey[" + location + "]"; }
}
