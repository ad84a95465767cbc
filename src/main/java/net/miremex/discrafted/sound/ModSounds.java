/*
 * Declares six sound events in a deferred register under the discrafted namespace. Each field is a
 * RegistryObject that holds a value only after the register has been attached to the mod bus and
 * the registry event has run. registerSoundEvent builds the id from the given name and creates the
 * SoundEvent inside a supplier, so nothing is made while the class loads.
 */
package net.miremex.discrafted.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "discrafted");

    /**
     * Each id must have an entry of the same name in assets/discrafted/sounds.json.
     */
    public static final RegistryObject<SoundEvent> Blink_use = registerSoundEvent("blink_use");
    public static final RegistryObject<SoundEvent> Blink_2 = registerSoundEvent("blink_2");
    public static final RegistryObject<SoundEvent> Dark_Vision = registerSoundEvent("dark_vision");
    public static final RegistryObject<SoundEvent> Devouring_swarm = registerSoundEvent("devouring_swarm");
    public static final RegistryObject<SoundEvent> Time_bend = registerSoundEvent("time_bend");
    public static final RegistryObject<SoundEvent> Windblast = registerSoundEvent("windblast");

    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        // The supplier runs during registration; calling get() on a field before then throws.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("discrafted", name)));
    }

    /**
     * Discrafted calls this from its constructor with the mod bus, before the registry events
     * fire.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
