/*
 * Creates a deferred entity-type registry in the "discrafted" namespace; register hooks it to the
 * given event bus, which DeferredRegister needs before its entries are added.
 */
package net.miremex.discrafted.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "discrafted");

    public static void register(IEventBus eventBus){
        ENTITIES.register(eventBus);
    }
}
