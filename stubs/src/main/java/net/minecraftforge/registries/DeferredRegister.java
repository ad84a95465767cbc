// Stand-in for Forge's deferred register: entries named now, created and registered when the mod bus posts their registry's event.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    public static <B> DeferredRegister<B> create(ResourceKey<?> key, String modid) { return new DeferredRegister<>(IForgeRegistry.of(key), modid); }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        // Forge rejects a duplicate name here; this stub accepts it, and the clash only throws
        // when the registry event registers both entries.
        entries.put((RegistryObject<T>) ro, supplier);
        return ro;
    }

    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent e) -> {
            if (e.registry != registry) return;
            entries.forEach((ro, supplier) -> {
                T value = supplier.get();
                registry.register(ro.id, value);
                ro.value = value;
                standin.Out.line("registered " + registry.key.location.getPath() + " " + ro.id);
            });
        });
    }
}
