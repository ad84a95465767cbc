/*
 * Tracks which of four named abilities is chosen, as an index into a fixed name list, and saves or
 * loads that index in an NBT tag under the key "ability".
 */
package net.miremex.discrafted.ability;

import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;

public class PlayerAbility {
    private int selector = 0;
    private final List<String> Ability_names = Arrays.asList("Blink", "Windblast", "Devouring swarm", "Dark Vision");


    public String getSelected(){
        // Valid only while selector is 0 to 3; setSelected and loadNBTData accept any int.
        return Ability_names.get(selector);
    }
    public void setSelected(int selector){
        this.selector = selector;
    }

    public void copyFrom(PlayerAbility source) {
        this.selector = source.selector;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128405_("ability", selector);
    }

    public void loadNBTData(CompoundTag nbt) {
        selector = nbt.m_128451_("ability");
    }
}
