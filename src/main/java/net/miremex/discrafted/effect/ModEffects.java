/*
 * Declares the mod's mob effects on a DeferredRegister under "discrafted". register attaches that
 * register to the given event bus, and the suppliers create the two effect instances only when the
 * registry event fires.
 */
package net.miremex.discrafted.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "discrafted");


    public static final RegistryObject<MobEffect> DARK_VISION = EFFECTS.register("dark_vision",
            () -> new DarkVisionEffect(MobEffectCategory.BENEFICIAL, 0));

    /**
     * Registered as "time_dilation", NEUTRAL, with color 0; DILATION.get() works only after
     * registration.
     */
    public static final RegistryObject<MobEffect> DILATION = EFFECTS.register("time_dilation",
            () -> new DilationEffect(MobEffectCategory.NEUTRAL, 0));
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
