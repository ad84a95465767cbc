package net.miremex.discrafted.datagen;

import net.miremex.discrafted.datagen.loot.GlobalLootModifiersProvider;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Data generation fires on the mod bus. Only the global loot modifiers are generated, and only
 * when server data is asked for.
 */
@Mod.EventBusSubscriber(modid = "discrafted", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();

        generator.addProvider(event.includeServer(), new GlobalLootModifiersProvider(packOutput));
    }
}
