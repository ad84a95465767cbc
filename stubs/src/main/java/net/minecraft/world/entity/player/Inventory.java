// Stand-in for Minecraft's player Inventory: 36 item slots.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>();

    public Inventory() { for (int i = 0; i < 36; i++) f_35974_.add(new ItemStack(Items.AIR, 0)); }

    /** Adds the stack to matching stacks, then to empty slots; returns how many did not fit. */
    public int add(ItemStack stack) {
        // Caps each slot at 64 whatever the item, and leaves the passed stack unchanged;
        // Minecraft's add returns a boolean, shrinks the stack and respects the item's maximum
        // stack size.
        int left = stack.m_41613_();
        for (int pass = 0; pass < 2 && left > 0; pass++) {
            for (int i = 0; i < f_35974_.size() && left > 0; i++) {
                ItemStack s = f_35974_.get(i);
                if (pass == 0 ? s.isEmpty() || s.m_41720_() != stack.m_41720_() : !s.isEmpty()) continue;
                if (pass == 1) f_35974_.set(i, s = new ItemStack(stack.m_41720_(), 0));
                int n = Math.min(left, 64 - s.m_41613_());
                s.m_41764_(s.m_41613_() + n);
                left -= n;
            }
        }
        return left;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < f_35974_.size(); i++) {
            ItemStack s = f_35974_.get(i);
            if (s.isEmpty()) continue;
            CompoundTag t = new CompoundTag();
            t.putString("id", ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString());
            t.m_128405_("Count", s.m_41613_());
            tag.put(String.valueOf(i), t);
        }
        return tag;
    }

    public void load(CompoundTag tag) {
        for (String k : tag.keys()) {
            CompoundTag t = tag.getCompound(k);
            f_35974_.set(Integer.parseInt(k), new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.getString("id"))), t.m_128451_("Count")));
        }
    }
}
