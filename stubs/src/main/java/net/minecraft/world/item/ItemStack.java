// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public void m_41764_(int n) { count = n; }
    public void m_41774_(int n) { count -= n; }
    public boolean isEmpty() { return count <= 0 || item == Items.AIR; }

    @Override public String toString() { return count + " " + item; }
}
