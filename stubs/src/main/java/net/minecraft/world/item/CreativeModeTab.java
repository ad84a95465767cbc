// Stand-in for Minecraft's CreativeModeTab: a titled tab with an icon and the items its generator lists.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    public final Supplier<ItemStack> icon;
    public final Component title;
    public final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder b) { icon = b.icon; title = b.title; generator = b.generator; }

    public static Builder builder() { return new Builder(); }

    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
    public interface Output { void accept(ItemStack stack); }
    public static class ItemDisplayParameters {}

    public static class Builder {
        private Supplier<ItemStack> icon = () -> new ItemStack(Items.AIR);
        private Component title = Component.m_237119_();
        private DisplayItemsGenerator generator = (p, o) -> {};

        public Builder m_257737_(Supplier<ItemStack> s) { icon = s; return this; }
        public Builder m_257941_(Component c) { title = c; return this; }
        public Builder m_257501_(DisplayItemsGenerator g) { generator = g; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
