/*
 * Registers one ranged attribute, time_dilation, under the discrafted namespace, with default 0
 * and limits 0 to 1. register must be handed an event bus, or the deferred entry is never created
 * and DILATION has nothing behind it.
 */
package net.miremex.discrafted.atribute;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModAttributes
{
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "discrafted");

    public static final RegistryObject<Attribute> DILATION = ATTRIBUTES.register("time_dilation", () ->
            new RangedAttribute("timestop.time_dilation", 0, 0, 1).m_22084_(true));

    public static void register(IEventBus eventBus) {
        ATTRIBUTES.register(eventBus);
    }
}
