// Stand-in for Minecraft's Fluid: on its scheduled tick it flows into the free block below.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

public class Fluid {
    public Block block;

    public void tick(ServerLevel level, BlockPos pos) {
        Block below = level.m_8055_(pos.below()).getBlock();
        if (!below.solid && below.fluid == null) level.setBlock(pos.below(), block.defaultState());
    }
}
