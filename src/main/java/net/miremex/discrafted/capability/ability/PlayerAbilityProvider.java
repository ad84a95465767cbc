/*
 * Attaches one PlayerAbility object to its holder as a capability and saves it with the holder's
 * NBT. getCapability returns the shared lazy optional only for the PLAYER_ABILITY key.
 * serializeNBT and deserializeNBT reach the same object through createPlayerAbility, so data
 * loaded before anyone asks for the capability fills the instance that is handed out later.
 */
package net.miremex.discrafted.capability.ability;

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

public class PlayerAbilityProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>
{
    /**
     * Filled in by the capability manager from the token's type; getCapability compares against it
     * by identity.
     */
    public static Capability<PlayerAbility> PLAYER_ABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    private PlayerAbility ability = null;
    /**
     * The optional and both NBT methods go through createPlayerAbility, so they all share one
     * instance.
     */
    private final LazyOptional<PlayerAbility> optional = LazyOptional.of(this::createPlayerAbility);

    /**
     * Created on first use, so a provider that is never asked holds nothing.
     */
    private PlayerAbility createPlayerAbility()
    {
        if (this.ability == null) this.ability = new PlayerAbility();
        return this.ability;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side)
    {
        // The side argument is not checked; any other capability gets an empty optional.
        if (cap == PLAYER_ABILITY) return optional.cast();
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT()
    {
        CompoundTag nbt = new CompoundTag();
        createPlayerAbility().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt)
    { createPlayerAbility().loadNBTData(nbt); }
}
