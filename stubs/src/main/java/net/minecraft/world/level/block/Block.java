// Stand-in for Minecraft's Block: solid or not, maybe a fluid; subclasses in Blocks tick (sand falls, grass decays).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    public final boolean solid;
    public final Fluid fluid;
    /**
     * One state per block; a Minecraft block can have many states from its properties.
     */
    private final BlockState state = new BlockState(this);

    public Block(boolean solid, Fluid fluid) {
        this.solid = solid;
        this.fluid = fluid;
        if (fluid != null) fluid.block = this;
    }

    public BlockState defaultState() { return state; }
    public void onPlace(ServerLevel level, BlockPos pos) { if (fluid != null) level.scheduleTick(pos, fluid, 5); }
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    @Override public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(this)); }
}
