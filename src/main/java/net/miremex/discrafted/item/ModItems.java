/*
 * Creates a deferred item registry in the discrafted namespace that holds one item, void_rune,
 * given Rarity.EPIC. RUNE only resolves after register has attached ITEMS to the event bus.
 */
package net.miremex.discrafted.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "discrafted");

    public static final RegistryObject<Item> RUNE = ITEMS.register("void_rune", () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
