/*
 * Per-player mana value that addMana and subMana keep between 0 and 100, saved and loaded under
 * the NBT key "mana" and carried over by copyFrom.
 */
package net.miremex.discrafted.capability.mana;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;

@AutoRegisterCapability
public class PlayerMana
{
    private float mana;
    private final float MIN_MANA = 0;
    private final float MAX_MANA = 100;

    public float getMana() { return mana; }

    /**
     * E.g. 95 plus 10 gives 100, not 105.
     */
    public void addMana(float add)
    { mana = Math.min(mana + add, MAX_MANA); }

    /**
     * Equal amounts pass, so 30 mana pays a cost of 30.
     */
    public boolean checkMana(int mana_usage) {
        return mana >= mana_usage;
    }

    public void subMana(float sub)
    { mana = Math.max(mana - sub, MIN_MANA); }

    public void copyFrom(PlayerMana source) { this.mana = source.mana; }

    public void saveNBTData(CompoundTag nbt) { nbt.m_128350_("mana", mana); }

    public void loadNBTData(CompoundTag nbt) { mana = nbt.m_128457_("mana"); }
}
