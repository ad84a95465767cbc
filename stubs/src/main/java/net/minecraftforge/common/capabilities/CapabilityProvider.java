// Stand-in for Forge's capability holder (base of Entity): providers attached by AttachCapabilitiesEvent, invalidated and revived, saved by key.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private Map<ResourceLocation, ICapabilityProvider> caps = Map.of();
    private boolean valid = true;

    /** Posts AttachCapabilitiesEvent, typed by B, and keeps what the listeners added. */
    @SuppressWarnings("unchecked")
    public void gatherCapabilities() {
        Class<?> c = getClass();
        while (c.getSuperclass() != CapabilityProvider.class) c = c.getSuperclass();
        // Forge takes B as a constructor argument, but here it comes from the direct subclass's
        // type argument.
        Class<B> base = (Class<B>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(base, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        caps = new LinkedHashMap<>(event.getCapabilities());
    }

    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!valid) return LazyOptional.empty();
        for (ICapabilityProvider p : caps.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    /**
     * This only sets the flag, whereas Forge also invalidates the LazyOptionals it has already
     * handed out.
     */
    public void invalidateCaps() { valid = false; }

    public void reviveCaps() { valid = true; }

    /** Each saved provider's tag under its key. */
    @SuppressWarnings("unchecked")
    public CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        caps.forEach((key, p) -> {
            if (p instanceof INBTSerializable<?> s) tag.put(key.toString(), ((INBTSerializable<Tag>) s).serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void deserializeCaps(CompoundTag tag) {
        caps.forEach((key, p) -> {
            // This reads a compound, where Forge passes the stored tag of any type.
            if (p instanceof INBTSerializable<?> s && tag.contains(key.toString())) ((INBTSerializable<Tag>) s).deserializeNBT(tag.getCompound(key.toString()));
        });
    }
}
