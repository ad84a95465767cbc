// Stand-in for Minecraft's Items: the vanilla items here (registered by MinecraftServer.bootstrap).
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item f_42346_ = new Item(new Item.Properties());
    public static final Item ARROW = new Item(new Item.Properties());
    public static final Item STONE = new Item(new Item.Properties());
    public static final Item DIAMOND = new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON));
}
