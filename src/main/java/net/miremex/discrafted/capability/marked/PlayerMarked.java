/*
 * Per-player marked flag, false until Mark is called and cleared by unMark, saved under the NBT
 * key "marked" and carried over by copyFrom.
 */
package net.miremex.discrafted.capability.marked;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;

@AutoRegisterCapability
public class PlayerMarked
{
    private boolean marked;

    public boolean getMarked()
    { return marked; }

    public void Mark() { marked = true; }
    public void unMark() { marked = false; }

    public void copyFrom(PlayerMarked source)
    { this.marked = source.marked; }

    public void saveNBTData(CompoundTag nbt)
    { nbt.m_128379_("marked", this.marked); }

    public void loadNBTData(CompoundTag nbt)
    { this.marked = nbt.m_128471_("marked"); }
}
