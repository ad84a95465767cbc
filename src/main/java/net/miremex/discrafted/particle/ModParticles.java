/*
 * Declares the mod's particle types in a DeferredRegister under the discrafted namespace, one
 * SimpleParticleType per id. The entries are only created once register attaches that
 * DeferredRegister to an event bus, and each RegistryObject resolves to its type after that.
 */
package net.miremex.discrafted.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    /**
     * All six types below are queued on this register during class initialization, so they are
     * already in place when register(eventBus) runs.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "discrafted");

    public static final RegistryObject<SimpleParticleType> WINDBLAST_IMPACT =
            PARTICLE_TYPES.register("windblast", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> BLINK_FOG =
            PARTICLE_TYPES.register("blink-fog", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BLINK_FIRE =
            PARTICLE_TYPES.register("blink-fire", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BLINK_MARKER =
            PARTICLE_TYPES.register("blink-marker", () -> new SimpleParticleType(true));
    /**
     * The ids use hyphens, so each particle resource that refers to them must use the same
     * hyphenated id.
     */
    public static final RegistryObject<SimpleParticleType> BLINK_MARKER_UP =
            PARTICLE_TYPES.register("blink-marker-up", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BLINK_FLOOR =
            PARTICLE_TYPES.register("blink-floor", () -> new SimpleParticleType(true));


    public static void register(IEventBus eventBus){
        // Attaches the register to the given bus; if this is never called, none of these ids get
        // registered and the RegistryObject fields cannot resolve.
        PARTICLE_TYPES.register(eventBus);
    }
}
