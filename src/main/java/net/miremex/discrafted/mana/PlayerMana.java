/*
 * Holds one player's mana as an int, which can be copied from another instance or saved to and
 * loaded from the "mana" key of an NBT tag.
 */
package net.miremex.discrafted.mana;

import net.minecraft.nbt.CompoundTag;

public class PlayerMana {
    private int mana;

    private final int MIN_MANA = 0;
    private final int MAX_MANA = 100;

    public int getMana() {
        return mana;
    }

    public void addMana(int add) {
        // Only the upper bound is applied here, so 90 + 25 gives 100.
        this.mana = Math.min(this.mana + add, MAX_MANA);
    }

    public boolean checkMana(int mana_usage){
        return mana >= mana_usage;
    }

    public void subMana(int sub) {
        // The result is floored at 0, so 10 - 25 gives 0.
        this.mana = Math.max(this.mana - sub, MIN_MANA);
    }

    public void copyFrom(PlayerMana source) {
        this.mana = source.mana;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128405_("mana", mana);
    }

    public void loadNBTData(CompoundTag nbt) {
        mana = nbt.m_128451_("mana");
    }
}
