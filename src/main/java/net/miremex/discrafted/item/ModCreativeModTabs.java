/*
 * Creates a deferred registry of creative mode tabs in the discrafted namespace and queues one
 * tab, discrafted_tab, whose icon is an ItemStack of Items.f_42346_ and whose title comes from the
 * translation key creativetab.discrafted_tab. The builder lambda runs only when the registry
 * fires, so register must be handed the event bus before Mod_tab can be read.
 */
package net.miremex.discrafted.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModTabs {
    public static final DeferredRegister<CreativeModeTab> Creative_mode_tabs = DeferredRegister.create(Registries.f_279569_, "discrafted");

    public static final RegistryObject<CreativeModeTab> Mod_tab = ModCreativeModTabs.Creative_mode_tabs.register("discrafted_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(Items.f_42346_))
            .m_257941_(Component.m_237115_("creativetab.discrafted_tab"))
            .m_257501_((pParameters, pOutput) -> {

            })
            .m_257652_());

    public static void register(IEventBus eventBus) {
        Creative_mode_tabs.register(eventBus);
    }
}
