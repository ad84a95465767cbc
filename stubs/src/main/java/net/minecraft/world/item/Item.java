// Stand-in for Minecraft's Item: an item kind with its rarity.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public final Rarity rarity;

    public Item(Properties properties) { rarity = properties.rarity; }

    public ItemStack m_7968_() { return new ItemStack(this); }

    /**
     * Vanilla Item.toString prints only the path of the item's registry key; this stub prints
     * String.valueOf of the whole key returned by ForgeRegistries.ITEMS.getKey.
     */
    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        Rarity rarity = Rarity.COMMON;

        public Properties m_41497_(Rarity r) { rarity = r; return this; }
    }
}
