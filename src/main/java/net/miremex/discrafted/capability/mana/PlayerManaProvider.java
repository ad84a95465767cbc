/*
 * Attaches one PlayerMana object to its holder as a capability and writes it into the holder's
 * NBT. Only a request for PLAYER_MANA gets the lazy optional. Saving, loading and the optional all
 * fetch the object through createPlayerMana, so mana read from NBT is the same object later handed
 * to callers.
 */
package net.miremex.discrafted.capability.mana;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerManaProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>
{
    /**
     * Filled in by the capability manager from the token's type; matched by identity below.
     */
    public static Capability<PlayerMana> PLAYER_MANA = CapabilityManager.get(new CapabilityToken<>() {});

    private PlayerMana mana = null;
    /**
     * Shares createPlayerMana with the NBT methods, so there is a single PlayerMana per provider.
     */
    private final LazyOptional<PlayerMana> optional = LazyOptional.of(this::createPlayerMana);

    /**
     * Created on first use, so a provider that is never asked holds nothing.
     */
    private PlayerMana createPlayerMana()
    {
        if (this.mana == null) this.mana = new PlayerMana();
        return this.mana;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side)
    {
        // The side is ignored, and every other capability key gets an empty optional.
        if (cap == PLAYER_MANA) return optional.cast();
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT()
    {
        CompoundTag nbt = new CompoundTag();
        createPlayerMana().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt)
    { createPlayerMana().loadNBTData(nbt); }
}
