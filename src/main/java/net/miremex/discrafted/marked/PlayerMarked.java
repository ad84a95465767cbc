/*
 * Holds one player's marked flag, which Mark sets and unMark clears, and copies it from another
 * instance or saves and loads it under the "marked" key of an NBT tag.
 */
package net.miremex.discrafted.marked;

import net.minecraft.nbt.CompoundTag;

public class PlayerMarked {
    private boolean marked;

    public boolean getMarked() {
        return marked;
    }

    public void Mark(){
        this.marked = true;
    }

    public void unMark(){
        this.marked = false;
    }

    public void copyFrom(PlayerMarked source) {
        this.marked = source.marked;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128379_("marked", marked);
    }

    public void loadNBTData(CompoundTag nbt) {
        marked = nbt.m_128471_("marked");
    }
}
