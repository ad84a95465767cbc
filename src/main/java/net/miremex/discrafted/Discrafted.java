/*
 * Builds the mod when it is loaded. The constructor takes the mod event bus from the loading
 * context and passes it to each deferred register so their entries join the registry events. It
 * then adds a listener that queues the network channel's setup for the common setup phase.
 */
package net.miremex.discrafted;

import net.miremex.discrafted.atribute.ModAttributes;
import net.miremex.discrafted.effect.ModEffects;
import net.miremex.discrafted.entity.ModEntities;
import net.miremex.discrafted.item.ModCreativeModTabs;
import net.miremex.discrafted.item.ModItems;
import net.miremex.discrafted.loot.ModLootModifiers;
import net.miremex.discrafted.network.ModNetwork;
import net.miremex.discrafted.particle.ModParticles;
import net.miremex.discrafted.sound.ModSounds;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Entry point. Every register must get the mod bus here, before the registry events fire.
 */
@Mod("discrafted")
public class Discrafted {
    public Discrafted() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModCreativeModTabs.register(modEventBus);
        ModEffects.register(modEventBus);
        ModAttributes.register(modEventBus);
        ModParticles.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModLootModifiers.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork runs ModNetwork.register on the main thread after the parallel setup work,
        // so the channel is built once, before any packet can be sent.
        event.enqueueWork(ModNetwork::register);
    }
}
