/*
 * Attaches one PlayerMarked object to its holder as a capability and keeps it in the holder's NBT.
 * getCapability answers only for PLAYER_MARKED. serializeNBT, deserializeNBT and the lazy optional
 * all go through createPlayerMarked, so loading before first use and reading afterwards see the
 * same object.
 */
package net.miremex.discrafted.capability.marked;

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

public class PlayerMarkedProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>
{
    /**
     * Filled in by the capability manager from the token's type; getCapability checks it with ==.
     */
    public static Capability<PlayerMarked> PLAYER_MARKED = CapabilityManager.get(new CapabilityToken<>() {});

    private PlayerMarked marked = null;
    /**
     * Resolves through createPlayerMarked, the same path the save and load methods take.
     */
    private final LazyOptional<PlayerMarked> optional = LazyOptional.of(this::createPlayerMarked);

    /**
     * Created on first use, so a provider that is never asked holds nothing.
     */
    private PlayerMarked createPlayerMarked()
    {
        if (this.marked == null) this.marked = new PlayerMarked();
        return this.marked;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side)
    {
        // No check on side; any other capability key gets an empty optional.
        if (cap == PLAYER_MARKED) return optional.cast();
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT()
    {
        CompoundTag nbt = new CompoundTag();
        createPlayerMarked().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt)
    { createPlayerMarked().loadNBTData(nbt); }
}
