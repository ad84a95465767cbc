// Stand-in for Forge's registry: named entries of one kind, in registration order; one instance per registry key.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> ALL = new LinkedHashMap<>();
    public final ResourceKey<?> key;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> names = new IdentityHashMap<>();

    private IForgeRegistry(ResourceKey<?> key) { this.key = key; }

    /** The registry for a registry key (made on first use). */
    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> of(ResourceKey<?> key) {
        return (IForgeRegistry<V>) ALL.computeIfAbsent(key, IForgeRegistry::new);
    }

    /** Every registry, in creation order. */
    public static List<IForgeRegistry<?>> all() { return List.copyOf(ALL.values()); }

    public void register(ResourceLocation name, V value) {
        if (entries.containsKey(name)) throw new IllegalStateException("Duplicate registration " + name + " in " + key.location);
        entries.put(name, value);
        names.put(value, name);
    }

    public V getValue(ResourceLocation name) { return entries.get(name); }

    public ResourceLocation getKey(V value) { return names.get(value); }

    /** Writes an entry as its registry name; reading an unknown name throws. */
    public com.mojang.serialization.Codec<V> getCodec() {
        return com.mojang.serialization.Codec.of(v -> new com.google.gson.JsonPrimitive(getKey(v).toString()),
                j -> Objects.requireNonNull(getValue(new ResourceLocation(j.getAsString())), () -> "Unknown registry key in " + key.location + ": " + j));
    }
}
